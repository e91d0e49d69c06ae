/*
 * Builds keys by joining strings: of and scopedTo prefix the project unless the owner is a top
 * scope, and keyFor appends a name.
 */
package app.localstorage;

/**
 * A key as scopes and templates build it. Under a scope's key, keyFor gives the key of one of its
 * values. A key written in a template or a condition is read inside a project: "~" stands for the
 * project itself, "@" (the installation) and "%" are top scopes of their own, and any other key
 * lies within the project.
 */
public class StorageKey extends PropertyOwnerKey {
    public StorageKey(String value) {
        super(value);
    }

    /**
     * The key written in a template, scoped to the project. The flag and the mask are the call form
     * of a Kotlin function whose last argument has a default; no caller sets it.
     */
    public static StorageKey of(PropertyOwnerKey key, LocalStorageName project, boolean flag, int mask) {
        // Only key and project are used; flag and mask are ignored.
        return new StorageKey(key.value).scopedTo(project.value);
    }

    public final StorageKey scopedTo(String project) {
        String owner = getOwner();
        if (owner.equals("@") || owner.equals("%")) {
            return this;
        }
        // "~/tickets" in project "p" becomes "p/tickets"; only the leading "~" is replaced, so "~"
        // alone becomes "p".
        if (owner.equals("~")) {
            return new StorageKey(project + this.value.substring(1));
        }
        // Any other owner gets the project in front: "tickets/seen" becomes "p/tickets/seen".
        return new StorageKey(project + "/" + this.value);
    }

    public final StorageKey keyFor(LocalStorageName name) {
        // "p/lorroRen" with the name "x" gives "p/lorroRen/x"; the owner stays "p".
        return new StorageKey(this.value + "/" + name.value);
    }

    public final String name() {
        return getOwner();
    }
}
