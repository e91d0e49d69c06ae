/*
 * Wraps the ConcreteContentArchiveOpener constructor as a two-argument function.
 * ZipRepositoryBinding resolves ZipClient and Json and passes them to INSTANCE.invoke.
 */
package app.di3;

import app.archive.opener.ConcreteContentArchiveOpener;
import app.zip.ZipClient;
import kotlin.jvm.functions.Function2;
import qi.FunctionReferenceImpl;
import kotlinx.serialization.json.Json;

/**
 * Reference to the {@link ConcreteContentArchiveOpener} constructor.
 */
public final class ZipRepositoryFactory extends FunctionReferenceImpl
        implements Function2<ZipClient, Json, ConcreteContentArchiveOpener> {
    public static final ZipRepositoryFactory INSTANCE = new ZipRepositoryFactory();

    @Override
    public ConcreteContentArchiveOpener invoke(ZipClient zipClient, Json json) {
        return new ConcreteContentArchiveOpener(zipClient, json);
    }

    public ZipRepositoryFactory() {
        // The super call records arity 2, the owner class, and the constructor's name and JVM
        // signature. invoke reads none of these and calls the constructor directly.
        super(2, ConcreteContentArchiveOpener.class, "<init>",
                "<init>(Lcom/allevan/toolkit/zip/ZipClient;Lkotlinx/serialization/json/Json;)V", 0);
    }
}
