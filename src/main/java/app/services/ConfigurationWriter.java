/*
 * Saves a ServicesConfiguration as a text file and acts as the writer of ServicesContentRecipe's
 * loader, next to ConfigurationDecoder as its reader.
 */
package app.services;

import com.allevan.core.services.manager.ServicesConfiguration;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import data.SerializableFiles;

import kotlin.jvm.functions.Function2;

import java.io.File;

import jvminternal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Function reference named writeToPath; invoke passes the file and the configuration's JSON text
 * to FilesKt.writeText.
 */
public final class ConfigurationWriter extends FunctionReference implements Function2 {
    public static final ConfigurationWriter INSTANCE = new ConfigurationWriter();

    public ConfigurationWriter() {
        super(2, SerializableFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    public final void invoke(ServicesConfiguration p1, File p2) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        // The encoding is fixed at UTF-8 whatever the platform default is, and writeText
        // overwrites the file rather than appending.
        FilesKt.writeText(p2, p1.toJsonString(), Charsets.UTF_8);
    }

    @Override
    public Object invoke(Object configuration, Object file) {
        // The generic entry casts its arguments in the order configuration, then file, and returns
        // Unit because the typed call returns nothing.
        this.invoke((ServicesConfiguration) configuration, (File) file);
        return Unit.INSTANCE;
    }
}
