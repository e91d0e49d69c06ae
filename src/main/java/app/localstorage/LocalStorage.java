package app.localstorage;

/**
 * The program's local storage as RequestSigner and the features take it. Its other names stand
 * below it in one chain: LocalStorageUrlSubstitutor, which does the work, then localstorage.LocalStorage
 * and ContentPlanner, which LocalStorageModule builds, so the one object is each of them.
 */
public abstract class LocalStorage {
    /** The installation's scope, which holds the installation id. */
    public InstallationStore localStorageFactory;

    /** The current project's scope, which the features' scopes stand under. */
    public ProjectScope projectStorage;

    /** The template with each "{scope/key}" replaced by the stored value (LocalStorageUrlSubstitutor does it). */
    public abstract String substitute(String template) throws java.io.UnsupportedEncodingException;
}
