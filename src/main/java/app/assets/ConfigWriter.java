/*
 * Two-argument function that writes an AssetsConfiguration's serialize() text to a file as UTF-8,
 * replacing any existing content. One shared INSTANCE is what AssetsContentRecipe hands its
 * superclass as the writer.
 */
package app.assets;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import kotlin.jvm.functions.Function2;

import java.io.File;

import reflect.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

import serialdata.SerializableFiles;

import kotlin.Unit;

public final class ConfigWriter extends FunctionReference implements Function2 {
    public static final ConfigWriter INSTANCE = new ConfigWriter();

    public ConfigWriter() {
        super(2, SerializableFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AssetsConfiguration assetsConfiguration = (AssetsConfiguration) obj;
        File file = (File) obj2;
        // A null configuration or file fails here, before the file is touched.
        Intrinsics.checkNotNull(assetsConfiguration, "p0");
        Intrinsics.checkNotNull(file, "p1");
        FilesKt.writeText(file, assetsConfiguration.serialize(), Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}
