/*
 * Failures the assets manager raises when it cannot reach an asset. Each nested subclass supplies
 * its fixed text by overriding getMessage rather than passing a message to the shared constructor.
 * Because the class extends Throwable directly, callers must declare or catch it.
 */
package app.assets.download;

/**
 * An issue that occurred while the assets manager attempted to access an asset.
 */
public abstract class AssetsException extends Throwable {
  public AssetsException(Throwable cause, int flags) {
    super((Throwable) null);
  }

  /**
   * Raised when assets are requested before any configuration is available.
   */
  public static final class MissingConfiguration extends AssetsException {
    public MissingConfiguration() {
      super(null, 1);
    }

    @Override
    public String getMessage() {
      return "[AssetsManager] Can't access assets without configuration.";
    }
  }

  public static final class MissingPlaceholder extends AssetsException {
    public MissingPlaceholder() {
      super(null, 1);
    }

    @Override
    public String getMessage() {
      return "[AssetsManager] Can't find any placeholder.";
    }
  }
}
