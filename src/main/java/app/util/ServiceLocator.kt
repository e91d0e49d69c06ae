/*
 * One object stands for whatever root install last stored: binding lookups go to it as a
 * BindingResolver, and locale, zone, clock and preferences go to it as DateTimeSettings. Any such
 * call made before install throws IllegalStateException. Around this, the object offers many
 * accessor names that all return itself, typed helpers that unwrap resolutions, and text, colour
 * and event helpers built on those lookups.
 */
package app.util

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.colors.ColorThemeProvider
import app.ui.fragment.FragmentHelpers
import com.allevan.lorroren.color.Color
import localization.LocalizationService
import textstyle.TextStyle
import textstyle.TextStyleRepository
import app.container.BindingKey
import app.datetime.DateTimeSettings
import app.dependency.ArgumentsHolder
import app.logging.LogLevel
import app.resolver.BindingResolver
import app.settings.AppSettings
import java.time.ZoneId
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Holds the root that the program's start installs (the resolver over the container, with the
 * date and time settings) and stands for it: every accessor gives this object, which hands each
 * call on to the root.
 */
object ServiceLocator : AppSettings {
    /**
     * Holds the same object as root, typed for its date and time side; both stay null until
     * install.
     */
    private var settings: DateTimeSettings? = null
    private var root: BindingResolver? = null

    /** Installs the root; later calls replace it. */
    @JvmStatic
    fun <R> install(root: R) where R : DateTimeSettings, R : BindingResolver {
        // The where clause makes the caller pass one object that is both settings and resolver, so
        // the two fields never point at different roots.
        settings = root
        this.root = root
    }

    /**
     * checkNotNull throws IllegalStateException with this message until install has run.
     */
    private fun installedResolver(): BindingResolver = checkNotNull(root) { "No root is installed in ServiceLocator" }

    private fun installedSettings(): DateTimeSettings = checkNotNull(settings) { "No root is installed in ServiceLocator" }

    /**
     * The pair's value may be null; callers unwrap it through DependencyResolver, which throws
     * naming the key.
     */
    override fun <T : Any> resolve(type: KClass<T>, tag: Any, args: ArgumentsHolder): Pair<BindingKey, T?> =
        installedResolver().resolve(type, tag, args)

    override fun filter(predicate: (BindingKey) -> Boolean): List<BindingKey> = installedResolver().filter(predicate)

    override fun findAll(predicate: (BindingKey) -> Boolean): List<BindingKey> = installedResolver().findAll(predicate)

    /**
     * Read from the installed resolver at each call.
     */
    override fun getLogger(): app.logging.Logger = installedResolver().logger

    /** The root's own logger (the one the Logger binding hands its lines on to). */
    override fun logger(): app.logging.Logger = rootLogger

    /**
     * Made once when the object initializes, before any install, so it looks the root up again on
     * every line: logging before install throws, and a later install is followed at once.
     */
    private val rootLogger = object : app.logging.Logger {
        override fun log(level: LogLevel, message: String, tag: String?, throwable: Throwable?, vararg args: Any?) =
            installedResolver().logger().log(level, message, tag, throwable, *args)
    }

    /**
     * These settings accessors read the installed settings on every call, so they follow a later
     * install.
     */
    override fun getLocale(): Locale = installedSettings().locale

    override fun zoneId() = installedSettings().zoneId()

    override fun getNow() = installedSettings().now

    override fun getPreferences() = installedSettings().preferences

    override fun refresh() = installedSettings().refresh()

    override fun setLocales(supportedLocales: List<Locale>?, defaultLocale: Locale?) =
        installedSettings().setLocales(supportedLocales, defaultLocale)

    /** Other names callers give the logger, the zone and the locale of the root. */
    fun getLogFormatter(): app.logging.Logger = logger

    fun getDefaultLogger(): app.logging.Logger = logger

    fun getDefaultZone(): ZoneId = zoneId()

    fun locale(): Locale = locale

    @JvmStatic @JvmName("get") fun locator(): ServiceLocator = this

    @JvmStatic fun current(): ServiceLocator = this

    @JvmStatic fun getResolver(): ServiceLocator = this

    @JvmStatic fun resolver(): ServiceLocator = this

    @JvmStatic val bindingResolver: ServiceLocator get() = this

    @JvmStatic fun bindingResolver(): ServiceLocator = this

    @JvmStatic val container: ServiceLocator get() = this

    @JvmStatic fun container(): ServiceLocator = this

    @JvmStatic fun getInstance(): ServiceLocator = this

    @JvmStatic fun instance(): ServiceLocator = this

    @JvmStatic fun locate(): ServiceLocator = this

    @JvmStatic fun scope(): ServiceLocator = this

    @JvmStatic fun getBindings(): ServiceLocator = this

    @JvmStatic fun getRoot(): ServiceLocator = this

    @JvmStatic fun settings(): ServiceLocator = this

    @JvmStatic fun getSettings(): ServiceLocator = this

    @JvmStatic fun dateTimeSettings(): ServiceLocator = this

    @JvmStatic fun getDateTimeSettings(): ServiceLocator = this

    @JvmStatic fun getLoggerFactory(): ServiceLocator = this

    @JvmStatic fun getLogging(): ServiceLocator = this

    @JvmStatic fun analyticsListener(): ServiceLocator = this

    /** The application context the root resolves. */
    @JvmStatic fun appContext(): Context = get()

    /** The text of [key] in the user's locales (else the fallback locale); [key] itself when none has it. */
    @JvmStatic fun localize(localizer: LocalizationService, key: String): String = localizer.localize(key) ?: key

    /**
     * Same as localize, as is localizeOneOff.
     */
    @JvmStatic fun localizeKey(localizer: LocalizationService, key: String): String = localize(localizer, key)

    @JvmStatic fun localizeOneOff(localizer: LocalizationService, key: String): String = localize(localizer, key)

    /** The text of [key], from the app's localization service. */
    @JvmStatic fun localizedString(context: Context, key: String): String = localize(get<LocalizationService>(), key)

    /** Gives [view] the style's typeface (from the content's fonts), size, line height and colour. */
    @JvmStatic fun applyTextStyle(view: TextView, style: TextStyle) {
        // The typeface comes from the TextStyleRepository bound in the root, so applying a style
        // before install throws.
        view.typeface = get<TextStyleRepository>().resolveTypeface(style)
        // The size is taken in sp, so it scales with the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.size)
        style.lineHeight?.let {
            // The line height is converted from sp to whole pixels, truncated by toInt: at 2
            // pixels per sp, 18.5 gives 37. Without a line height the view keeps its current one.
            TextViewCompat.setLineHeight(view, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it, view.resources.displayMetrics).toInt())
        }
        // Without a colour the view keeps its current text colour.
        style.color?.let { view.setTextColor(it) }
    }

    /** The colour the content's theme overrides at the key path, else [fallback] (transparent when none). */
    @JvmStatic fun resolveColor(keys: List<String>, fallback: Color?): Int =
        get<ColorThemeProvider>().getColorOverride(keys) ?: fallback?.resolve(FragmentHelpers.isDarkMode()) ?: 0

    /** The value bound for T under the tag, built with the params. */
    @JvmSynthetic
    inline fun <reified T : Any> resolve(tag: Any = Unit, vararg params: Any?): T =
        DependencyResolver.unwrap<T>(resolve(T::class, tag, ArgumentsHolder(*params)))

    /**
     * No tag (Unit) and no params.
     */
    @JvmSynthetic
    inline fun <reified T : Any> get(): T = resolve()

    /**
     * The params go to the binding under the Unit tag; no tag can be given here.
     */
    @JvmSynthetic
    inline fun <reified T : Any> get(vararg params: Any?): T = resolve(Unit, *params)

    /** The value bound for [type] (no tag, no params). */
    fun <T : Any> get(type: KClass<T>): T = DependencyResolver.unwrap<T>(resolve(type, Unit, ArgumentsHolder()))

    /** The key and value bound for T, unwrapped by the caller. */
    @JvmSynthetic
    inline fun <reified T : Any> bind(): Pair<BindingKey, T?> = resolve(T::class, Unit, ArgumentsHolder())

    /** The event a tap on a widget of a widget collection is tracked under (EventName.Companion's widget tap). */
    @JvmStatic fun getEventName(companion: app.analytics.EventName.Companion): app.analytics.EventName = app.analytics.EventName("widget/tap")

    /**
     * Same as getEventName, as is resolve below; each call makes a new EventName.
     */
    @JvmStatic fun eventNameFor(companion: app.analytics.EventName.Companion): app.analytics.EventName = getEventName(companion)

    /**
     * This resolve overload is chosen only for an EventName.Companion argument, beside the generic
     * resolve.
     */
    @JvmStatic fun resolve(companion: app.analytics.EventName.Companion): app.analytics.EventName = getEventName(companion)

    /** Tracks the event with the metrics plugin. */
    fun track(event: navigation.NavigationEvent) = app.util.BundleUtils.trackEvent(this, event)
}
