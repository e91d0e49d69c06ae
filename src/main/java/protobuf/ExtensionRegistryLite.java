/*
 * The private constructor keeps EMPTY the only instance, and that instance carries no data.
 */
package protobuf;

/** Stands for com.google.protobuf.ExtensionRegistryLite: the lite messages here read no extensions. */
public final class ExtensionRegistryLite {
  public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

  private ExtensionRegistryLite() {
  }
}
