package q;

import java.nio.charset.Charset;

import net.lingala.zip4j.model.Zip4jConfig;
import net.lingala.zip4j.util.InternalZipConstants;

/** Joins net.lingala.zip4j.model.Zip4jConfig; passwords use the library's default encoding. */
public class d_2 extends Zip4jConfig {
  public d_2(Charset charset, int bufferSize) {
    super(charset, bufferSize, InternalZipConstants.USE_UTF8_FOR_PASSWORD_ENCODING_DECODING);
  }
}
