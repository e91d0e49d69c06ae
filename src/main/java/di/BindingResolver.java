package di;

/** A name of the container's resolver, app.resolver.BindingResolver, which implements it. */
public interface BindingResolver extends resolution.BindingResolver {
}
