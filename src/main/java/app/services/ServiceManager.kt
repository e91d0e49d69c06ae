package app.services

/**
 * Turns the app's optional services (their registrations, by aspect) on and off as the content's
 * services configuration says; made once, it follows each configuration that is applied.
 */
interface ServiceManager
