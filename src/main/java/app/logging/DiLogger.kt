package app.logging

/** The logger DependencyContainer is made with. */
interface DiLogger : Logger
