/*
 * Constructor reference to DIFeatureResolver. The super call records the no-argument constructor
 * as the referenced member, and invoke builds a new resolver on every call.
 */
package app.features;

import com.allevan.lorroren.navigation.feature.DIFeatureResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FeatureResolverFactory extends FunctionReferenceImpl implements Function0 {
    public static final FeatureResolverFactory INSTANCE = new FeatureResolverFactory();

    public FeatureResolverFactory() {
        super(0, DIFeatureResolver.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new DIFeatureResolver();
    }
}
