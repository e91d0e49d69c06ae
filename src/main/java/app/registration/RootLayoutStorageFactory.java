/*
 * Constructs a RegistrationFormPresenter from local storage and a RootViewFragmentProvider.
 * RootLayoutStorageProvider resolves both and calls INSTANCE, and RegistrationModule binds that
 * provider under the RegistrationForm class.
 */
package app.registration;

import kotlin.jvm.functions.Function2;
import qi.FunctionReferenceImpl;

import app.localstorage.LocalStorageUrlSubstitutor;

import registration.RegistrationFormPresenter;

import app.rootview.RootViewFragmentProvider;

public final class RootLayoutStorageFactory extends FunctionReferenceImpl implements Function2<LocalStorageUrlSubstitutor, RootViewFragmentProvider, RegistrationFormPresenter> {
    public static final RootLayoutStorageFactory INSTANCE = new RootLayoutStorageFactory();

    public RootLayoutStorageFactory() {
        super(2, RegistrationFormPresenter.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/lorroren/rootview/RootLayoutManager;)V", 0);
    }

    /**
     * Passes the storage first and the root-view provider second to the presenter constructor, and
     * returns a new presenter on every call.
     */
    @Override
    public RegistrationFormPresenter invoke(LocalStorageUrlSubstitutor localStorage, RootViewFragmentProvider rootLayoutManager) {
        //noinspection UnnecessaryLocalVariable
        RegistrationFormPresenter service = new RegistrationFormPresenter(localStorage, rootLayoutManager);
        return service;
    }
}
