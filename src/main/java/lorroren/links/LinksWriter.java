/*
 * Writes a LinksConfiguration to a file as its serialized text. It acts as a two-argument function
 * reference to writeToPath in SerializableFiles, and LinksRecipe uses the shared instance as its
 * writer.
 */
package lorroren.links;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import com.allevan.lorroren.links.LinksConfiguration;

import kotlin.Unit;

import java.io.File;

import kotlin.jvm.functions.Function2;

import qi.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import y8.SerializableFiles;

public final class LinksWriter extends FunctionReferenceImpl implements Function2 {

	public static final LinksWriter instance = new LinksWriter();

	public LinksWriter() {
		super(2, SerializableFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
	}

	@Override
	public Object invoke(Object p0, Object p1) {
		LinksConfiguration configuration = (LinksConfiguration) p0;
		File file = (File) p1;
		Intrinsics.checkNotNullParameter(configuration, "p0");
		Intrinsics.checkNotNullParameter(file, "p1");
		// writeText replaces any existing content of the file and encodes the text as UTF-8.
		FilesKt.writeText(file, configuration.serialize(), Charsets.UTF_8);
		return Unit.INSTANCE;
	}

}
