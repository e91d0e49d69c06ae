package lang;

// Joins kotlin.Lazy (kotlin-stdlib).
public interface Lazy<T> extends kotlin.Lazy<T> {
}
