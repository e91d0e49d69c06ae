/*
 * Wraps a real CodedInputStream for the older-shaped parsers; skipField copies each skipped field
 * into the wrapped output.
 */
package protobuf;

import java.io.IOException;

/** Joins com.google.protobuf.CodedInputStream (its constructor is not open): reads through the real one. */
public final class CodedInputStream {
  public final com.google.protobuf.CodedInputStream input;

  public CodedInputStream(com.google.protobuf.CodedInputStream input) {
    this.input = input;
  }

  public int readTag() throws IOException {
    return input.readTag();
  }

  public boolean skipField(int tag, CodedOutputStream output) throws IOException {
    return input.skipField(tag, output.output);
  }

  /** Reads a length-delimited embedded message with the given parser. */
  public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException {
    // Reads the length prefix and limits the stream to it; a prefix of 5 lets the nested parser
    // read 5 bytes.
    int oldLimit = input.pushLimit(input.readRawVarint32());
    T message = parser.parsePartialFrom(this, extensionRegistry);
    // Throws unless the nested parse ended on tag 0, meaning at the limit; popLimit then restores
    // the outer limit.
    input.checkLastTagWas(0);
    input.popLimit(oldLimit);
    return message;
  }
}
