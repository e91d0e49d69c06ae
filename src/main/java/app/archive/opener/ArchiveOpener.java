/*
 * Declares opening a ContentArchive for a given version and schema into a target File, with the
 * results delivered as a Flow of File values.
 */
package app.archive.opener;

import com.allevan.core.content.archive.ContentArchive;

import java.io.File;

import kotlinx.coroutines.flow.Flow;

public interface ArchiveOpener extends ContentArchiveOpener {
  Flow<File> open(ContentArchive archive, int version, int schema, File target);
}
