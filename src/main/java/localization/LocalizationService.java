package localization;

/** The app's texts by key, in the user's language (LocalizedStringResolver). */
public interface LocalizationService {
    /** The text of the key in the first of the user's locales that has it, else in the fallback locale; null when none has it. */
    String localize(String key);

    /** The text of the key in the fallback locale, or the key itself. */
    String localizeOrKey(String key);
}
