package session

import app.content.initial.ContentSource
import com.allevan.core.content.manager.Content
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** fetchContent in its suspending form, handed on to the Java interface's continuation form. */
internal suspend fun ContentSource.fetchContent(): Content =
    suspendCoroutineUninterceptedOrReturn { fetchContent(it) }
