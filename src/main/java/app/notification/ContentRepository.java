package app.notification;

/**
 * The service KibaMainActivity resolves as its analyticsService and StorageBinder hands to the
 * storage as a factory. No caller uses a member of it.
 */
public interface ContentRepository {
}
