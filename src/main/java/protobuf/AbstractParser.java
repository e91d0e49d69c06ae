package protobuf;

/** Stands for com.google.protobuf.AbstractParser in the older lite runtime's shape. */
public abstract class AbstractParser<T> implements Parser<T> {
}
