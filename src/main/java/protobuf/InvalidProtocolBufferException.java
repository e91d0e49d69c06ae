/*
 * Extends the real exception, so it can be caught as either type; unfinishedMessage stays null
 * until a thrower sets it.
 */
package protobuf;

/** Joins com.google.protobuf.InvalidProtocolBufferException; unfinishedMessage is what was read before the failure. */
public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {
  public Object unfinishedMessage;

  public InvalidProtocolBufferException(String description) {
    super(description);
  }
}
