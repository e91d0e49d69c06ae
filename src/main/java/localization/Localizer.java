package localization;

/** Another name of LocalizationService (the one LocalizedStringResolver implements). */
public interface Localizer extends Translator {
}
