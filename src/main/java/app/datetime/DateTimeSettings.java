package app.datetime;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Locale;

import nh.BindingResolver;

import qh.Preferences;

/**
 * A component providing the date and time settings of the application.
 */
public interface DateTimeSettings extends BindingResolver {

    /**
     * The current user locale.
     */
    Locale getLocale();

    /**
     * The current user zoneId.
     */
    ZoneId zoneId();

    /**
     * A function that returns the current date and time in the current zone.
     */
    kotlin.jvm.functions.Function0<ZonedDateTime> getNow();

    Preferences getPreferences();

    void refresh();

    /**
     * The supported locales and the default locale are given together in a single call.
     */
    void setLocales(List<Locale> supportedLocales, Locale defaultLocale);
}
