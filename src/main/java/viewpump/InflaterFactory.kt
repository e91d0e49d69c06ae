package viewpump

import android.view.LayoutInflater

/** Marks a LayoutInflater factory as ViewPump's own, so it is not installed twice. */
internal interface InflaterFactory : LayoutInflater.Factory2
