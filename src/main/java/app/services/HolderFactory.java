/*
 * Function reference to the ServicesContentRecipe constructor: given a non-null
 * ServicesConfigurationHolder, invoke returns a new recipe built on it. HolderProvider calls the
 * shared instance with the holder that the resolver returns.
 */
package app.services;

import kotlin.jvm.functions.Function1;

import jvminternal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class HolderFactory extends FunctionReference implements Function1 {

    public static final HolderFactory INSTANCE = new HolderFactory();


    public HolderFactory() {
        super(1, ServicesContentRecipe.class, "<init>", "<init>(Lcom/allevan/core/services/manager/ServicesConfigurationHolder;)V", 0);
    }

    public ServicesContentRecipe invoke(ServicesConfigurationHolder p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return new ServicesContentRecipe(p1);
    }

    @Override
    public Object invoke(Object holder) {
        return this.invoke((ServicesConfigurationHolder) holder);
    }
}
