/*
 * Resolves a Localizer through the binding resolver each time it is invoked, passing along the
 * stored arguments, and returns the unwrapped result.
 */
package app.imagewidget;

import app.util.DependencyResolver;

import inject.BindingResolver;

import localization.Localizer;

import params.ArgumentsHolder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceCallSupplier extends Lambda implements Function0 {
	public final BindingResolver client;
	public final Object[] args;
	public ServiceCallSupplier(BindingResolver client, Object qualifier, Object[] args) {
		super(0);
		this.client = client;
		this.args = args;
	}
	@Override
	public final Object invoke() {
		BindingResolver resolver = this.client;
		KClass type = Reflection.getOrCreateKotlinClass(Localizer.class);
		Unit unit = Unit.INSTANCE;
		// Each ArgumentsHolder gets a fresh copy of args, so nothing done to one holder's array
		// reaches the stored array.
		Object resolved = resolver.resolve(type, unit, new ArgumentsHolder(Arrays.copyOf(this.args, this.args.length)));
		return DependencyResolver.unwrap(resolved);
	}
}
