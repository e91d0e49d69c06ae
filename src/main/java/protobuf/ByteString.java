/*
 * Wraps a real protobuf ByteString so the older-shaped messages can hold, join and write bytes.
 * Output gathers written bytes in a real ByteString.Output and wraps the result.
 */
package protobuf;

import java.io.OutputStream;

/** Joins com.google.protobuf.ByteString (its constructor is not open): holds the real bytes. */
public final class ByteString {
  /**
   * Wraps the real empty ByteString; builders start their unknown fields from it.
   */
  public static final ByteString EMPTY = new ByteString(com.google.protobuf.ByteString.EMPTY);

  public final com.google.protobuf.ByteString bytes;

  public ByteString(com.google.protobuf.ByteString bytes) {
    this.bytes = bytes;
  }

  public static Output newOutput() {
    return new Output();
  }

  public ByteString concat(ByteString other) {
    // Builds a new wrapper and leaves both operands unchanged, since real ByteStrings are
    // immutable.
    return new ByteString(bytes.concat(other.bytes));
  }

  public int size() {
    return bytes.size();
  }

  /** Joins com.google.protobuf.ByteString.Output. */
  public static final class Output extends OutputStream {
    private final com.google.protobuf.ByteString.Output out = com.google.protobuf.ByteString.newOutput();

    @Override
    public void write(int b) {
      out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
      out.write(b, off, len);
    }

    public ByteString toByteString() {
      return new ByteString(out.toByteString());
    }
  }
}
