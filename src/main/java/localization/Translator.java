package localization;

/** Another name of LocalizationService. */
public interface Translator extends LocalizationService {
}
