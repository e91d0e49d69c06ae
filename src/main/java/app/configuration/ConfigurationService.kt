package app.configuration

/** The applied content's configuration, under the name the widget collection page takes it by. */
typealias ConfigurationService = app.content.manager.AppConfigProvider
