/*
 * Function reference singleton that builds a LocalizedStringResolver from an Android Context and
 * an app.localization2.Localizer; LocalizerProvider resolves both and calls INSTANCE.
 */
package app.bootstrap;

import android.content.Context;

import app.localization2.Localizer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import localization.LocalizedStringResolver;

public final class LocalizerFactory extends FunctionReferenceImpl implements Function2 {
    public static final LocalizerFactory INSTANCE = new LocalizerFactory();

    public LocalizerFactory() {
        super(2, LocalizedStringResolver.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Context p1 = (Context) o;
        Localizer p2 = (Localizer) o1;
        // Arguments are checked in order, so a null Context is reported as p0 before the Localizer
        // is examined as p1.
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        return new LocalizedStringResolver(p1, p2);
    }
}
