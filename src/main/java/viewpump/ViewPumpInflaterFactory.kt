package viewpump

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import inflater.PatchedLayoutInflater

/**
 * Replacement factory for the platform's [LayoutInflater]. A [View] is taken from the delegate
 * first and otherwise created through the platform's reflection path. WebView and SearchView
 * tags are always built directly.
 */
internal class ViewPumpInflaterFactory(
    private val activityDelegate: ActivityDelegate,
    private val baseContext: Context,
    contextFactory: ((Context) -> Context)? = null,
    index: Int
) : InflaterDelegate(activityDelegate), LayoutInflater.Factory2 {

    // The passed context factory is not kept.
    private val contextFactory: ((Context) -> Context)? = null

    /**
     * setFactory2 throws if the inflater already has a factory, so it is only installed when none
     * is set; otherwise this just logs.
     */
    override fun installViewPumpFactory() {
        val inflater = LayoutInflater.from(baseContext)
        if (inflater.factory == null) {
            inflater.factory2 = this
        } else if (inflater.factory2 !is InflaterFactory) {
            Log.i(
                "AppCompatDelegate",
                "The Activity's LayoutInflater already has a Factory installed so we can not install ViewPump's"
            )
        }
    }

    /**
     * Delegate first: if it throws, it runs once more with the base context; a null result falls
     * back to reflection. WebView and SearchView tags always get a new instance and drop that
     * result.
     */
    override fun createView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Give the delegate an opportunity to create it; if it throws, retry with the base context
        val view = runCatching {
            // A throw here triggers the retry below, but a null return goes straight to
            // reflection.
            delegateCreateView(parent, name, context, attrs)
        }.getOrElse {
            delegateCreateView(parent, name, baseContext, attrs)
        } ?: runCatching {
            // Any failure while creating by reflection yields null rather than propagating.
            createViewFromReflection(context, name, attrs)
        }.getOrNull()

        return when (name) {
            "WebView" -> WebView(activityDelegate.attachBaseContext(context), attrs)
            "SearchView" -> SearchView(context, attrs)
            else -> view
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? = createView(parent, name, context, attrs)

    /**
     * Factory overload without a parent: creation is the same as the Factory2 path.
     */
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? = createView(null, name, context, attrs)

    /**
     * Lets the delegate create the view for the given tag.
     */
    private fun delegateCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? = delegate.createView(parent, name, context, attrs)

    private fun createViewFromReflection(
        context: Context,
        name: String,
        attrs: AttributeSet
    ): View? {
        return when {
            // API 29 added createView with a Context argument, so no inflater state has to be
            // changed there.
            Build.VERSION.SDK_INT >= 29 -> {
                LayoutInflater.from(context).createView(context, name, null, attrs)
            }

            // ViewStub is not created this way below API 29 and always yields null.
            name != "ViewStub" -> {
                // Point the inflater's constructor arguments at the given context before creating the view
                val baseContextLayoutInflater = PatchedLayoutInflater(context).apply {
                    // The first constructor argument becomes the Context passed to the view's
                    // constructor, so it is set to the requested context.
                    val constructorArgs = PatchedLayoutInflater.constructorArgsField.value[this] as Array<Any>
                    constructorArgs[0] = context
                    PatchedLayoutInflater.constructorArgsField.value[this] = constructorArgs
                }
                // With a null prefix the tag is used as the class name as written.
                baseContextLayoutInflater.createView(name, null, attrs)
            }

            else -> null
        }
    }
}
