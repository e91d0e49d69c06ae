package app.datetime

import android.content.Context
import android.os.LocaleList
import androidx.fragment.app.m0_2
import app.container.ContainerEntry
import app.container.DependencyContainer
import app.resolver.BindingResolver
import qh.PreferenceStore
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

class LocaleManager(
    private val store: PreferenceStore,
    private val registry: DependencyContainer,
    context: Context?
) : DateTimeSettings,
    BindingResolver by registry {

    private var overrideLocales: List<Locale>? = null
    private var fallbackLocale: Locale? = null
    private val configuration = context?.resources?.configuration
    /**
     * Snapshot taken before any override is written back to the configuration, so applyLocales can
     * rebuild from it.
     */
    private var systemLocales: List<Locale>? = configuration?.locales?.let { m0_2.q(it) }
    private val now = ZonedNowProvider(this)
    @JvmField val zoneId: ZoneId = ZoneId.systemDefault()

    @Suppress("UNCHECKED_CAST")
    override fun getNow() = now as Function0<ZonedDateTime>

    override fun zoneId() = zoneId

    /** The logger the root was made with, which the Logger binding hands its lines on to. */
    override fun logger() = store

    override fun getLocale(): Locale {
        // Without a context there is no configuration, so the JVM default locale is returned.
        return configuration?.locales?.let { m0_2.q(it).first() } ?: Locale.getDefault()
    }

    private fun applyLocales() {
        // Rebuilding from the snapshot, not the live configuration, keeps repeated setLocales
        // calls from stacking earlier front insertions.
        val list = systemLocales?.toMutableList() ?: ArrayList()
        // With overrides set, the first system locale sharing an override language
        // (or else the fallback) goes to the front of the list.
        overrideLocales?.let {
            val locale =
                systemLocales?.firstOrNull { l1 -> it.any { it.language == l1.language } }
                    ?: fallbackLocale
            if (locale != null) list.add(0, locale)
        }
        configuration?.let {
            val locales = list.distinct().toTypedArray()
            it.setLocales(LocaleList(*locales))
        }
    }

    override fun setLocales(locales: List<Locale>?, fallback: Locale?) {
        overrideLocales = locales
        fallbackLocale = fallback
        applyLocales()
    }

    override fun getPreferences(): PreferenceStore = store

    override fun findAll(filter: (ContainerEntry) -> Boolean): List<ContainerEntry> = registry.findAll(filter)

    override fun refresh() {
        // Re-reads the system locales while no override is written into the configuration,
        // then reapplies the current overrides on top.
        if (overrideLocales == null) systemLocales = configuration?.locales?.let { m0_2.q(it) }
        applyLocales()
    }

    companion object
}
