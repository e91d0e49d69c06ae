package nh;

/** A name of the container's resolver, app.resolver.BindingResolver, which implements it. */
public interface Resolver extends resolution.BindingResolver {
}
