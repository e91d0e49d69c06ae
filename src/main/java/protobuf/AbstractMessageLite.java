/*
 * Gives only the static helper that turns a message into the real UninitializedMessageException.
 */
package protobuf;

import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

/** Stands for com.google.protobuf.AbstractMessageLite in the older lite runtime's shape. */
public abstract class AbstractMessageLite {

  /** Stands for com.google.protobuf.AbstractMessageLite.Builder. */
  public abstract static class Builder {
    public static UninitializedMessageException newUninitializedMessageException(Object message) {
      // The list holds just the message's class name, not the names of any missing fields.
      return new UninitializedMessageException(Collections.singletonList(message.getClass().getName()));
    }
  }
}
