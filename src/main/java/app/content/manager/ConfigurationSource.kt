package app.content.manager

/** The content manager as the source of the applied configs. */
interface ConfigurationSource : AppConfigProvider
