/*
 * A shared one-argument function that turns a ContentManager into a new FirebaseProvider by
 * calling its constructor; ContentManagerBinding reaches it through INSTANCE.
 */
package navigation;

import kotlin.jvm.functions.Function1;

import analytics.events.FirebaseProvider;

import qi.FunctionReference;

import app.content.manager.ContentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ContentManagerFactory extends FunctionReference implements Function1<ContentManager, FirebaseProvider> {
    public static final ContentManagerFactory INSTANCE = new ContentManagerFactory();

    public ContentManagerFactory() {
        // Records arity 1 and the target constructor's name and signature with the base class;
        // invoke builds the object directly.
        super(1, FirebaseProvider.class, "<init>", "<init>(Lcom/allevan/core/content/manager/ContentManager;)V", 0);
    }

    @Override
    public final FirebaseProvider invoke(ContentManager p0) {
        // A null ContentManager throws before any FirebaseProvider is made.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new FirebaseProvider(p0);
    }
}
