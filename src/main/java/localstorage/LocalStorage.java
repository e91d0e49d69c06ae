package localstorage;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StorageBackend;

/** A name of app.localstorage.LocalStorage (the chain is explained there). */
public class LocalStorage extends LocalStorageUrlSubstitutor {
    public LocalStorage(String project, StorageBackend storageBackend) {
        super(project, storageBackend);
    }
}
