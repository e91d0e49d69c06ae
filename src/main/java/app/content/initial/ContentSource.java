/*
 * Supplies Content through a suspending fetch that completes through the given continuation.
 */
package app.content.initial;

import com.allevan.core.content.manager.Content;

import kotlin.coroutines.Continuation;

public interface ContentSource {
    Object fetchContent(Continuation<? super Content> continuation);
}
