/*
 * Maps an editorial page file name to a file Uri inside a base directory, passing the name through
 * a Localizer first. setBasePath must run before resolvePageUri, because while no base path is set
 * every lookup returns null.
 */
package editorial;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import localization.Localizer;

public final class EditorialPageResolverImpl implements EditorialPageRepository {
   public String basePath;
   public final Localizer fileNameMapper;

   /** The file names are localized by the app's localization service (a Localizer). */
   public EditorialPageResolverImpl(localization.LocalizationService localizationService) {
      this((Localizer) localizationService);
   }

   public EditorialPageResolverImpl(Localizer fileNameMapper) {
      this.fileNameMapper = fileNameMapper;
   }

   @Override
   public void setBasePath(String basePath) {
      this.basePath = basePath;
   }

   @Override
   public Uri resolvePageUri(String editorialPageFileName) {
      Intrinsics.checkNotNullParameter(editorialPageFileName, "editorialPageFileName");
      Uri uri = null;
      String path = this.basePath;
      // basePath stays null until setBasePath is called, and until then the method skips the
      // lookup and returns null.
      if (path != null) {
         String mappedName = this.fileNameMapper.localize(editorialPageFileName);
         // If the Localizer returns null, the raw file name is used unchanged.
         if (mappedName != null) {
            editorialPageFileName = mappedName;
         }

         File file = new File(new File(path), editorialPageFileName);
         if (file.exists()) {
            uri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(this)");
         }
      }

      return uri;
   }
}
