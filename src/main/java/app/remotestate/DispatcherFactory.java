/*
 * Builds the remote-state dispatcher from the dependency graph. It resolves the HTTP client, Json
 * format, request signer, core config source and content source from the given resolver. It then
 * constructs a CMSRemoteStateDispatcher with these, a BindingFactory for
 * LocalStorageUrlSubstitutor, a shared scope and a new IO scope. RemoteStateModule registers this
 * lambda as the singleton provider for RemoteStateListener.
 */
package app.remotestate;

import app.content.manager.ContentSource;
import app.core.CoreConfigSource;
import app.httpclient.HttpClient;
import app.signing.RequestSigner;
import app.util.DependencyResolver;

import com.allevan.core.remotestate.CMSRemoteStateDispatcher;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.localstorage.LocalStorageUrlSubstitutor;

import registration.ArgumentsHolder;

import kotlinx.coroutines.CoroutineScopeKt;

import binding.BindingFactory;
import binding.BindingResolver;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

public final class DispatcherFactory extends Lambda implements Function2 {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    public DispatcherFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingResolver = (BindingResolver) obj;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;
        // Both arguments are checked for null before any lookup runs.
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Each dependency below is resolved under the Unit qualifier with empty arguments, in the
        // order listed.
        HttpClient httpClient = (HttpClient) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(HttpClient.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Json json = (Json) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        RequestSigner requestSigner = (RequestSigner) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(RequestSigner.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        CoreConfigSource coreConfigSource = (CoreConfigSource) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        ContentSource contentSource = (ContentSource) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        // Rather than one resolved LocalStorageUrlSubstitutor, the dispatcher receives a
        // BindingFactory for that class tied to this same resolver.
        BindingFactory bindingFactory = new BindingFactory(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), bindingResolver, Unit.INSTANCE);
        // Two scopes are passed. The first is the shared scope bound under "singleThreadScope".
        // The second is a new CoroutineScope on Dispatchers.IO, created each time this lambda runs
        // and not bound anywhere.
        return new CMSRemoteStateDispatcher(httpClient, json, requestSigner, coreConfigSource, contentSource, bindingFactory, (CoroutineScope) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ArgumentsHolder(new Object[0]))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
