/*
 * A zero-argument function object, shared through instance, that builds a new ResolverDefaults
 * from the current ServiceLocator instance on each invoke call.
 */
package app.defaults;

import app.util.ServiceLocator;

import kotlin.jvm.functions.Function0;

import qi.Lambda;

import y2.ResolverDefaults;

public final class DefaultProvider extends Lambda implements Function0 {
   public static final DefaultProvider instance = new DefaultProvider();

   public DefaultProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return ResolverDefaults.create(ServiceLocator.getInstance());
   }
}
