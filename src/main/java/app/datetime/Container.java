package app.datetime;

/** The root ServiceLocator hands out: the resolver and the date and time settings in one. */
public interface Container extends DateTimeSettings, app.resolver.BindingResolver {
}
