/*
 * Turns a JSON string into a LinksConfiguration for LinksRecipe, acting as a one-argument function
 * reference to decodeFromString on the EncodedLayoutData companion. Each call looks up the Json
 * instance from the ServiceLocator and decodes with a serializer built from that Json's
 * serializers module. Decoding failures are logged as a warning and then rethrown.
 */
package lorroren.links;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import androidx.activity.c_2;

import com.allevan.lorroren.links.LinksConfiguration;

import kotlin.Unit;

import lh.ArgumentsHolder;

import nh.BindingResolver;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationException;

import qi.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import y8.EncodedLayoutData;

public final class LinksDecoder extends FunctionReferenceImpl implements Function1 {

	public LinksDecoder(Object receiver) {
		super(1, receiver, EncodedLayoutData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
	}

	@Override
	public Object invoke(Object p0) {
		String input = (String)p0;
		Intrinsics.checkNotNullParameter(input, "p0");
		// The receiver is used only to build the warning text.
		EncodedLayoutData.Companion companion = (EncodedLayoutData.Companion)this.receiver;
		BindingResolver resolver = ServiceLocator.getInstance();
		Unit qualifier = Unit.INSTANCE;
		// Json is resolved again on every call, with a Unit qualifier and no arguments.
		Json json = (Json)DependencyResolver.resolve(resolver.find(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ArgumentsHolder(new Object[0])));

		try {
			return (LinksConfiguration)json.decodeFromString(DependencyResolver.serializerOf(json.getSerializersModule(), Reflection.typeOf(LinksConfiguration.class)), input);
		} catch (SerializationException e) {
			FeatureUtils.logWarning(ServiceLocator.getInstance().getLogFormatter(), LogFormatter.format(companion, c_2.a("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
			throw e;
		}
	}
}
