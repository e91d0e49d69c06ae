package app.config;

/** The feature resolver (feature.FeatureResolver) under the name the event pass's binder resolves it by. */
public interface FeatureConfig extends features.FeatureCreator {
}
