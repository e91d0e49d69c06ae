/*
 * A lite protocol buffer message holding a repeated Item list in field 1, plus any unrecognized
 * bytes kept verbatim. It is built either by the parsing constructor, which PARSER wraps, or by
 * Builder through buildPartial. Both paths leave items read-only so a message and a builder can
 * share one list. Serialized size and the initialization check are memoized in fields that start
 * at -1.
 */
package app.items;

import protobuf.AbstractMessageLite;
import protobuf.AbstractParser;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Delegates to the parsing constructor; parsePartialFrom itself runs no initialization check.
     */
    public static Parser<ItemList> PARSER = new AbstractParser<ItemList>() {
        @Override
        public ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry);
        }
    };

    public static final ItemList DEFAULT_INSTANCE;

    static {
        // Shared empty message; mergeFromMessage compares against it by identity to skip work.
        DEFAULT_INSTANCE = new ItemList();
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    /**
     * Bytes of fields this message does not recognize, written back unchanged after the items by
     * writeTo.
     */
    public final ByteString unknownFields;
    public List<Item> items;
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        items = Collections.emptyList();
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields, 1);
        boolean done = false;
        // Bit 1 records that items was replaced by a fresh ArrayList, so the shared empty list is
        // never mutated.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field number 1 with wire type 2, length-delimited: (1 << 3) | 2 =
                    // 10.
                    case 10: {
                        if ((mutable_bitField0_ & 1) != 1) {
                            items = new ArrayList<Item>();
                            mutable_bitField0_ |= 1;
                        }
                        items.add(input.readMessage(Item.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // skipField copies the unrecognized field into output; a false result ends
                        // parsing.
                        if (!input.skipField(tag, output)) {
                            done = true;
                        }
                        break;
                    }
                }

            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so mergeFromStream can still merge
            // what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
            exception.unfinishedMessage = this;
            throw exception;
        } finally {
            // This runs on failure too, so even a partial message ends with a read-only list and
            // unknownFields set.
            if ((mutable_bitField0_ & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                // Set in an inner finally because the field is final and must be assigned even if
                // flush fails.
                this.unknownFields = unknownFields.toByteString();
            }
        }
    }

    public ItemList(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public ItemList() {
        unknownFields = ByteString.EMPTY;
    }

    public static Builder newBuilder(ItemList prototype) {
        return new Builder().mergeFromMessage(prototype);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of caching memoizedSerializedSize before any bytes are
        // written.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        // Example: two items of 5 bytes each add 1 tag byte, 1 length byte and 5 bytes apiece, so
        // 14, plus the unknown bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public Builder copyBuilder() {
        return newBuilder(this);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call always stores 1 and returns true.
        byte b = memoizedIsInitialized;
        if (b == 1) return true;
        else if (b == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        /**
         * Bit 1 means items is a mutable list this builder owns and may add to directly.
         */
        public int bitField;
        public List<Item> items = Collections.emptyList();

        public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            ItemList parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partial message from the exception is still merged in finally
                // before the rethrow.
                parsedMessage = (ItemList) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeFromMessage(ItemList other) {
            if (other == DEFAULT_INSTANCE) return this;
            if (!other.items.isEmpty()) {
                // An empty builder takes the other list as is and clears bit 1, so a later merge
                // copies it before adding.
                if (items.isEmpty()) {
                    items = other.items;
                    bitField &= ~1;
                } else {
                    // Copy on first write, since the current list may be shared with a built
                    // message or be read-only.
                    if ((bitField & 1) != 1) {
                        items = new ArrayList<Item>(items);
                        bitField |= 1;
                    }
                    items.addAll(other.items);
                }
            }
            // Unknown bytes from each merged message are appended in merge order.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
            return this;
        }

        @Override
        public ItemList build() {
            ItemList result = buildPartial();
            if (!result.isInitialized()) throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            return result;
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this);
            // Freezing the list and clearing bit 1 lets the result share it; further merges in
            // this builder then copy first.
            if ((bitField & 1) == 1) {
                items = Collections.unmodifiableList(items);
                bitField &= ~1;
            }
            result.items = items;
            return result;
        }

        @Override
        public Builder clone() {
            Builder copy = new Builder();
            // buildPartial freezes the current list, so the copy shares it and copies only when it
            // next adds.
            copy.mergeFromMessage(buildPartial());
            return copy;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // Any other message type fails this cast with a ClassCastException.
            mergeFromMessage((ItemList) message);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return mergeFromStream(input, extensionRegistry);
        }
    }
}
