package resources;

/** Another name of resolver.ResourceProvider (what a widget of a widget collection shows), under the name the list view models take it by. */
public interface ResourceProvider extends resolver.ResourceProvider {
}
