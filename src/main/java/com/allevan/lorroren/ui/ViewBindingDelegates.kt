package com.allevan.lorroren.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gets the [ViewBinding] associated with this Fragment, using the injected [inflate] function
 *
 * The binding is cached once the view lifecycle is initialized and cleared again by the registered observer.
 */
public fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
  object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    private var cachedBinding: T? = null
    // Until a binding is cached, every read inflates a new one. It is cached only when the state
    // check passes, and that same step registers this observer.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
      cachedBinding ?: inflate(this@viewBinding.layoutInflater)
        .also { binding ->
          // Only cache here if the view lifecycle is at least initialized, so the observer can be added
          if (this@viewBinding.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            this@viewBinding.viewLifecycleOwner.lifecycle.addObserver(this)
            cachedBinding = binding
          }
        }

    // Dropping the cache makes the next read inflate a fresh binding instead of returning the old
    // one.
    override fun onDestroy(owner: LifecycleOwner) {
      cachedBinding = null
    }
  }
