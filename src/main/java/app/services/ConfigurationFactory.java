/*
 * No-argument function reference to the ServicesConfigurationHolder constructor; each invoke
 * returns a new holder, so a shared holder has to come from the singleton binding.
 */
package app.services;

import kotlin.jvm.functions.Function0;

import jvminternal.FunctionReference;

public final class ConfigurationFactory extends FunctionReference implements Function0 {
    public static final ConfigurationFactory INSTANCE = new ConfigurationFactory();

    public ConfigurationFactory() {
        super(0, ServicesConfigurationHolder.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final ServicesConfigurationHolder invoke() {
        return new ServicesConfigurationHolder();
    }
}
