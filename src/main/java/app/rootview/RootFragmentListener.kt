/*
 * Adapts the fragment attach callback to FragmentRemovalListener. On construction it builds one,
 * handing it a reference cell that already holds this listener. It then forwards every
 * onAttachFragment call to that delegate unchanged and returns its result.
 */
package app.rootview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.features.RootFeatures
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Shows the root feature in its host once the host attaches (FragmentRemovalListener does the
 * work); [self] holds this listener, which then removes itself.
 */
class RootFragmentListener(
    host: RootFeatures,
    self: Ref.ObjectRef<RootFragmentListener>,
    rootFragment: Fragment,
) : FragmentOnAttachListener {
    private val removal = FragmentRemovalListener(host, ObjectRef<FragmentOnAttachListener>().also { it.element = this }, rootFragment)

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) = removal.onAttachFragment(fragmentManager, fragment)
}
