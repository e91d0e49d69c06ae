package app.content.manager

/** The content manager as ContentModule binds it (ConcreteContentManager). */
interface ContentManager : AppConfigProvider, ConfigurationSource
