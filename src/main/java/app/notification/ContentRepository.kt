package app.notification

/**
 * The push notifications' registration as CoreNotificationManager implements it: whether it is
 * on, and registering the device's token.
 */
interface ContentRepository {
    val isEnabled: Boolean

    suspend fun register(deviceToken: String?)
}
