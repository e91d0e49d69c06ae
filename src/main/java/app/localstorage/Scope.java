/*
 * A named storage scope with an optional parent; ProjectScope's parent is null.
 */
package app.localstorage;

public interface Scope extends HasStorage {
    LocalStorageName name();

    Scope parent();
}
