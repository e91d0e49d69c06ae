/*
 * Adapts two callers' listener forms to GestureTouchListener's view-and-event handler plus tap
 * callback. One form casts untyped functions to those types; the other maps down, up and cancel
 * onto the image collection's press handler and turns a tap into a click.
 */
@file:JvmName("GestureTouchListeners")

package app.ui.bind

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.widgets.ImageCollectionAdapter

/** The gesture listener in the form the card ad builds it: its (compiled) touch handler and tap listener. */
@Suppress("UNCHECKED_CAST")
fun GestureTouchListener(context: Context, touchHandler: Function2<*, *, *>, onTapListener: Function1<*, *>) =
    GestureTouchListener(context, touchHandler as (View, MotionEvent) -> Boolean, onTapListener as (MotionEvent) -> Unit)

/** The form the image collection builds: the card pressed from down to up or cancel, a tap clicks. */
fun GestureTouchListener(context: Context, touchHandler: ImageCollectionAdapter.LayoutTouchHandler, onClick: () -> Unit) =
    GestureTouchListener(context, { _: View, event: MotionEvent ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchHandler.down()
            MotionEvent.ACTION_UP -> touchHandler.up()
            MotionEvent.ACTION_CANCEL -> touchHandler.cancel()
        }
        // Other actions, such as move, are ignored, and the handler reports false for every event.
        false
    }, { _: MotionEvent -> onClick() })
