/*
 * Declares the enabled flag and token registration; registerPushToken adds a non-null entry point
 * that forwards straight to register.
 */
package app.notification

/**
 * The push notifications' registration as CoreNotificationManager implements it: whether it is
 * on, and registering the device's token.
 */
interface ContentRepository {
    val isEnabled: Boolean

    suspend fun register(deviceToken: String?)

    /** Registers a new push token (the messaging service's name of [register]). */
    suspend fun registerPushToken(deviceToken: String) = register(deviceToken)
}
