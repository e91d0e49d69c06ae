package app.zip;

import app.zip.extract.Unzipper;

/** The unzipper under the name the content module resolves it by. */
public interface ZipClient extends Unzipper {
}
