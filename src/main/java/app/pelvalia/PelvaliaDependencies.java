/*
 * Bundles a JSON decoder, a binding factory for the local-storage URL substitutor and the remote
 * state listener into one holder. The constructor sets the public final fields once, and nothing
 * here checks them for null.
 */
package app.pelvalia;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.remotestate.RemoteStateListener;

import kotlinx.serialization.json.Json;

/** What PelvaliaStateLoader needs: the answers' decoder, local storage (looked up when used) and the remote state. */
public final class PelvaliaDependencies {
    public final Json jsonDecoder;
    public final injection.BindingFactory<LocalStorageUrlSubstitutor> scope;
    public final RemoteStateListener remoteStateListener;

    public PelvaliaDependencies(Json jsonDecoder, injection.BindingFactory<LocalStorageUrlSubstitutor> scope, RemoteStateListener remoteStateListener) {
        this.jsonDecoder = jsonDecoder;
        this.scope = scope;
        this.remoteStateListener = remoteStateListener;
    }
}
