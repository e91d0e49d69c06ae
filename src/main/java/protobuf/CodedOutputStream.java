/*
 * Wraps a real CodedOutputStream so the older-shaped messages write the standard wire format
 * through it.
 */
package protobuf;

import java.io.IOException;
import java.io.OutputStream;

/** Joins com.google.protobuf.CodedOutputStream (its constructor is not open): writes through the real one. */
public final class CodedOutputStream {
  public final com.google.protobuf.CodedOutputStream output;

  public CodedOutputStream(com.google.protobuf.CodedOutputStream output) {
    this.output = output;
  }

  public static CodedOutputStream newInstance(OutputStream out, int bufferSize) {
    return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(out, bufferSize));
  }

  /**
   * Tag, varint length, then body; field 1 with a 3-byte body takes 1 + 1 + 3 = 5 bytes.
   */
  public static int computeMessageSize(int fieldNumber, GeneratedMessageLite message) {
    int size = message.getSerializedSize();
    return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
        + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  public void writeMessage(int fieldNumber, GeneratedMessageLite message) throws IOException {
    // Wire type 2 marks a length-delimited field. The length goes before the body, as
    // computeMessageSize counts it.
    output.writeTag(fieldNumber, 2);
    output.writeUInt32NoTag(message.getSerializedSize());
    // The message writes through this wrapper, so its getSerializedSize must match what it writes.
    message.writeTo(this);
  }

  public void writeRawBytes(ByteString bytes) throws IOException {
    output.writeRawBytes(bytes.bytes);
  }

  public void flush() throws IOException {
    output.flush();
  }
}
