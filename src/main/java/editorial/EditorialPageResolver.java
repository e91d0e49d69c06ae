/*
 * Contract for resolving an editorial page file name to a Uri under a base path that is set
 * separately.
 */
package editorial;

import android.net.Uri;

public interface EditorialPageResolver {
   void setBasePath(String basePath);

   Uri resolvePageUri(String editorialPageFileName);
}
