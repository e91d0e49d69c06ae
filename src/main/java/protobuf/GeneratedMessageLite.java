/*
 * Messages supply size, writing, builders and the initialization check themselves. Neither
 * constructor stores anything from the builder.
 */
package protobuf;

import java.io.IOException;

/**
 * Stands for com.google.protobuf.GeneratedMessageLite in the older lite runtime's shape, which the
 * generated messages here are written against; the wire format goes through the real streams.
 */
public abstract class GeneratedMessageLite extends AbstractMessageLite {
  protected GeneratedMessageLite() {
  }

  protected GeneratedMessageLite(Builder builder) {
  }

  /**
   * Must write exactly getSerializedSize() bytes, because CodedOutputStream.writeMessage writes
   * that size first as the length prefix.
   */
  public abstract void writeTo(CodedOutputStream output) throws IOException;

  public abstract int getSerializedSize();

  public abstract Builder newBuilderForType();

  public abstract Builder toBuilder();

  public abstract boolean isInitialized();

  /** Stands for com.google.protobuf.GeneratedMessageLite.Builder; unknownFields keeps fields it does not know. */
  public abstract static class Builder extends AbstractMessageLite.Builder {
    /**
     * Starts as EMPTY, never null, so builders can concat unknown bytes onto it.
     */
    public ByteString unknownFields = ByteString.EMPTY;

    public abstract GeneratedMessageLite build();

    public abstract Builder mergeFrom(GeneratedMessageLite message);

    public abstract Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;
  }
}
