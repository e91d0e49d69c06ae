package app.calrerel;

import container.ArgumentsHolder;

import app.httpclient.HttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localstorage.LocalStorage;

import calrerel.member.ConcreteCalrerelMemberRepository;

import resolver.BindingResolver;

import secrets.MissingSecretException;
import secrets.Secrets;

import app.signing.RequestSigner;

import app.util.DependencyResolver;

/**
 * Builds the concrete member repository bound under CalrerelMemberRepository. It needs the
 * "calrerelApi" secret plus HttpClient, RequestSigner, LocalStorage and Json.
 */
public final class CalrerelProviderFactory extends Lambda implements Function2 {
    public static final CalrerelProviderFactory INSTANCE = new CalrerelProviderFactory();

    public CalrerelProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // The secret is read first, so no other dependency is resolved when it is absent.
        String secret = ((Secrets) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Secrets.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])))).getSecret("calrerelApi");
        if (secret != null) {
            // Argument order follows the repository constructor: client, signer, secret, storage,
            // then Json.
            return new ConcreteCalrerelMemberRepository((HttpClient) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(HttpClient.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (RequestSigner) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(RequestSigner.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), secret, (LocalStorage) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (kotlinx.serialization.json.Json) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
        }
        // MemberProviderWrapper and CalrerelProviderWrapper both resolve this binding, so a
        // missing secret makes them fail with this exception too.
        throw new MissingSecretException("calrerelApi secret missing", null, 2);
    }
}
