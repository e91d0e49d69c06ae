/*
 * Builds a RequestSigner from a LocalStorageUrlSubstitutor and a ContentSource, which
 * ProjectTagBinding resolves and passes in.
 */
package app.module;

import app.content.manager.ContentSource;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.signing.RequestSigner;
import kotlin.jvm.functions.Function2;
import qi.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectTagStoreFactory extends i_2 implements Function2 {
  /**
   * Shared stateless instance used by ProjectTagBinding.
   */
  public static final ProjectTagStoreFactory INSTANCE = new ProjectTagStoreFactory();

  public ProjectTagStoreFactory() {
    super(2, RequestSigner.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/CurrentProjectTagProvider;)V", 0);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    LocalStorageUrlSubstitutor localStorage = (LocalStorageUrlSubstitutor) o;
    ContentSource contentSource = (ContentSource) o1;
    // The casts come before the null checks, so a wrong type fails with a ClassCastException. A
    // null passes the cast and then fails here, naming p0 or p1.
    Intrinsics.checkNotNullParameter(localStorage, "p0");
    Intrinsics.checkNotNullParameter(contentSource, "p1");
    return new RequestSigner(localStorage, contentSource);
  }
}
