/*
 * Builds its views in code, a dimmed full-screen frame with a white bottom panel holding the
 * option list and a clear button, and once the view exists collects the host's selector data while
 * started, running a new FilterOptionsLoader for each value.
 */
package filter.selector

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.ServiceLocator
import filtering.UpdatableFilterHost
import kotlinx.coroutines.launch

/**
 * The selector sheet of some filters of a host ([ids]): each filter's title and its options, which
 * a tap checks or unchecks, and a clear button for those filters. It is laid over the screen it
 * was opened from; back closes it.
 */
class FilterSelector(private val host: UpdatableFilterHost?, ids: List<String>) : Fragment() {
    /**
     * The no-argument form lets the system recreate the fragment; it has no host, which
     * onViewCreated treats as a reason to close.
     */
    constructor() : this(null, emptyList())

    @JvmField
    val adapter: ListAdapter<*, *> = FilterOptionAdapter()

    @JvmField
    var ids: Iterable<String>? = ids

    /** The clear callback of the data shown last; it gets the ids of the filters shown. */
    @JvmField
    var onClearTap: ((List<String>) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels: at a density of 2.0 this is 32.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@FilterSelector.adapter
            })
            addView(Button(context).apply {
                text = ServiceLocator.localizedString(context, "filtering.clear")
                // ids and onClearTap are read at tap time, so later changes count; null ids send
                // an empty list and a null callback does nothing.
                setOnClickListener { onClearTap?.invoke(ids?.toList() ?: emptyList()) }
            })
        }
        // The dimmed rest of the screen takes the taps that would reach the screen below.
        return FrameLayout(context).apply {
            setBackgroundColor(0x80000000.toInt())
            isClickable = true
            // Full width, only as tall as its content, pinned to the bottom of the frame.
            addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = host
        // Made again by the system, the sheet has no host to show; it closes.
        if (host == null) {
            parentFragmentManager.popBackStack()
            return
        }
        // Collection stops when the view drops below STARTED, restarts when it returns, and ends
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                host.updates.collect { data -> FilterOptionsLoader(this@FilterSelector, data, null).invokeSuspend(Unit) }
            }
        }
    }

    companion object {
        const val TAG = "filterSelector"
    }
}
