/*
 * Static helpers: one way to build a Kotlin property reference through Reflection.property1,
 * reachable under two names, and a merge of two Items values.
 */
package app.localstorage;

import app.items.Items;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class ReflectionHelpers {
  public static final KProperty1 reflectProperty(Class owner, String name, String signature, int flags) {
    return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
  }

  /** reflectProperty under the name PermissionsPreferences calls it by. */
  public static final KProperty1 propertyReference(Class owner, String name, String signature, int flags) {
    return reflectProperty(owner, name, signature, flags);
  }

  /**
   * Starts a builder from first and adds second, so how overlapping entries end up depends on
   * Items.Builder.
   */
  public static final Items unite(Items first, Items second) {
    Items.Builder builder = Items.builder(first);
    builder.add(second);
    return builder.build();
  }
}
