package protobuf;

/** Stands for com.google.protobuf.MessageLiteOrBuilder in the older lite runtime's shape (messages and builders). */
public interface MessageLiteOrBuilder {
}
