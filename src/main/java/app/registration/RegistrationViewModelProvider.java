/*
 * Container provider for RegistrationViewModel: on each call it resolves the remote-state
 * listener, the registration form, local storage and the attendee service, then hands them to
 * RegistrationViewModelFactory.INSTANCE. RegistrationModule wraps it in ViewModelProviderAdapter
 * so the container receives a ViewModel.
 */
package app.registration;

import app.pelvalia.AttendeeService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorageUrlSubstitutor;

import registration.RegistrationForm;

import registry.ArgumentsHolder;

import app.remotestate.RemoteStateListener;

import resolver.BindingResolver;

import app.util.DependencyResolver;

public final class RegistrationViewModelProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, RegistrationViewModel> {

    // The factory argument is not kept; the shared factory instance is used instead.
    public RegistrationViewModelProvider(Function4<? super RemoteStateListener, ? super RegistrationForm, ? super LocalStorageUrlSubstitutor, ? super AttendeeService, RegistrationViewModel> factory) {
        super(2);
    }

    /**
     * The four lookups run left to right in argument order, each with Unit.INSTANCE and an empty
     * ArgumentsHolder. The RegistrationForm lookup uses the same class and Unit.INSTANCE as the
     * RootLayoutStorageProvider binding in RegistrationModule. RemoteStateListener,
     * LocalStorageUrlSubstitutor and AttendeeService are not bound in that module.
     */
    @Override
    public RegistrationViewModel invoke(BindingResolver $this$null, ArgumentsHolder it) {
        return RegistrationViewModelFactory.INSTANCE.invoke((RemoteStateListener) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(RemoteStateListener.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))),
                (RegistrationForm) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(RegistrationForm.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (LocalStorageUrlSubstitutor) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))),
                (AttendeeService) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
