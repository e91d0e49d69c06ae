package features;

/** A name of feature.FeatureBase, which this extends. */
public abstract class FeatureBase<T> extends feature.FeatureBase<T> {
}
