package androidx.fragment.app;

/**
 * The base class that the serializable keys FeatureKey and ContentRecipeKey extend (an R8-moved
 * class with nothing of its own). The Java uses of this name are SerializersModule and import it.
 */
public abstract class t_2 {
}
