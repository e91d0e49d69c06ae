/*
 * Opening yields a Flow of File; the caller passes the version and schema the archive must match
 * and the folder it is opened into.
 */
package app.archive.opener;

import com.allevan.core.content.archive.ContentArchive;

import java.io.File;

import kotlinx.coroutines.flow.Flow;

/** Opens a content archive into a folder, checking that its version and schema are the expected ones. */
public interface ContentArchiveOpener {
    Flow<File> open(ContentArchive archive, int version, int schema, File target);
}
