package app.localstorage;

public class LorroRenModule extends BaseScope {
    public LorroRenModule(ProjectScope projectScope, int i) {
        // Only i equal to 2 selects the "lorroRen" scope; every other value selects "core".
        super(i != 2 ? "core" : "lorroRen", projectScope);
    }

    public LorroRenModule(InstallationStore installationStore) {
        super("lorroRen", installationStore);
    }
}
