/*
 * One call that reads a message from the wrapped stream; being partial, it may leave required
 * fields unset.
 */
package protobuf;

/** Stands for com.google.protobuf.Parser in the older lite runtime's shape. */
public interface Parser<T> {
  T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
