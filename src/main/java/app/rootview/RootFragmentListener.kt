package app.rootview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d0_2
import androidx.fragment.app.m_2
import app.features.RootFeatures
import kotlin.jvm.internal.Ref
import runtime.ObjectRef

/**
 * Shows the root feature in its host once the host attaches (FragmentRemovalListener does the
 * work); [self] holds this listener, which then removes itself.
 */
class RootFragmentListener(
    host: RootFeatures,
    self: Ref.ObjectRef<RootFragmentListener>,
    rootFragment: Fragment,
) : d0_2 {
    private val removal = FragmentRemovalListener(host, ObjectRef<d0_2>().also { it.element = this }, rootFragment as m_2)

    override fun u(fragmentManager: FragmentManager, fragment: Fragment) = removal.u(fragmentManager, fragment)
}
