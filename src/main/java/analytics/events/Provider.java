/*
 * A value type naming an analytics backend. Equality and hash depend only on the name, so two
 * Providers built with the same name compare equal and hash alike. createAspect turns the name
 * into a new ServiceAspect. Aspects keeps one shared instance per name.
 */
package analytics.events;

import app.assets.SerializationHelper;
import app.services.ServiceAspect;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Provider {
  public static final Companion Companion = new Companion(null);
  public final String name;

  public Provider(String name) {
    this.name = name;
  }

  public final ServiceAspect createAspect() {
    return new ServiceAspect(name);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Provider)) {
      return false;
    }
    Provider other = (Provider) o;
    // Objects.equals makes two Providers with null names count as equal.
    if (!Objects.equals(name, other.name)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return SerializationHelper.build(androidx.activity.c_2.a("Provider(name="), name, ')');
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
