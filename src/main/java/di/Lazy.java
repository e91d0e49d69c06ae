package di;

// Joins kotlin.Lazy (kotlin-stdlib).
public interface Lazy<T> extends kotlin.Lazy<T> {
}
