package app.content.manager

/** The content manager as the source of the current project and content. */
interface ContentSource : ContentManager
