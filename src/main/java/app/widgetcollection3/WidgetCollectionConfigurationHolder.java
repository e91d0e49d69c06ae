package app.widgetcollection3;

/**
 * The widget collections of the applied content, under the name the widget module binds it by: the
 * recipe's loaders write into it and the collection resolver reads from it.
 */
public final class WidgetCollectionConfigurationHolder extends WidgetCollectionState {
}
