/*
 * A subclass that adds nothing; its constructor only passes the content manager to
 * FirebaseEventTracker.
 */
package analytics.events;

import app.content.manager.ContentManager;

/** The Firebase event tracker as the navigation module builds it, from the content manager. */
public final class FirebaseProvider extends FirebaseEventTracker {
    public FirebaseProvider(ContentManager contentManager) {
        super(contentManager);
    }
}
