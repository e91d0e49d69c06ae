package app.container

/** The name LocaleManager gives the container's binding keys. */
typealias ContainerEntry = BindingKey
