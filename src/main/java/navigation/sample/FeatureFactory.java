/*
 * Function reference to SampleFeature's no-arg constructor. invoke builds a new SampleFeature on
 * each call, and INSTANCE is the shared reference.
 */
package navigation.sample;

import kotlin.jvm.functions.Function0;

import runtime.FunctionReference;

public final class FeatureFactory extends FunctionReference implements Function0 {
    public static final FeatureFactory INSTANCE = new FeatureFactory();

    public FeatureFactory() {
        super(0, SampleFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new SampleFeature();
    }
}
