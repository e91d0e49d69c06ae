/*
 * Keeps its layout data in the fragment arguments as a JSON string, so the fragment can be rebuilt
 * through the no-argument constructor. The data is decoded lazily on first use and supplies both
 * texts and the redirection hash.
 */
package sampleview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.navigation.redirect.RedirectionHashProvider
import androidx.fragment.app.Fragment
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.sample.SampleLayoutData
import com.allevan.starwarscelebration.R
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The sample screen: a title over a label. Its layout data travels in the arguments, as JSON. */
class SampleFragment() : Fragment(R.layout.sample_fragment), RedirectionHashProvider {

    /**
     * The no-argument constructor must stay so the fragment can be recreated; this constructor
     * only fills in the arguments.
     */
    constructor(data: SampleLayoutData) : this() {
        arguments = Bundle().apply { putString(LAYOUT_DATA, ServiceLocator.get<Json>().encodeToString(data)) }
    }

    val layoutData: SampleLayoutData by lazy {
        // Throws if the fragment was built without data: requireArguments fails when there are no
        // arguments, and !! fails when the key is absent.
        ServiceLocator.get<Json>().decodeFromString(SampleLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.sample_title).text = layoutData.title
        ViewCompat.requireViewById<TextView>(view, R.id.sample_label).text = layoutData.label
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"
    }
}
