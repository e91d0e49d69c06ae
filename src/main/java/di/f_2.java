package di;

// Joins kotlin.Lazy (kotlin-stdlib).
public interface f_2<T> extends kotlin.Lazy<T> {
}
