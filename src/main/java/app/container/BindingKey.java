/*
 * Identifies a binding by its bound type and tag. The constructor sets identity, qualifier and
 * kind from those two, so they always agree with type and tag.
 */
package app.container;

import java.util.Objects;

import kotlin.reflect.KClass;

/**
 * What a binding is registered and resolved under: the bound type and a tag (Unit when there is
 * none). Callers read the type also as identity, and the tag also as qualifier or kind.
 */
public final class BindingKey {
    public final KClass<?> type;
    public final KClass<?> identity;
    public final Object tag;
    public final Object qualifier;
    public final Object kind;

    public BindingKey(KClass<?> type, Object tag) {
        this.type = type;
        this.identity = type;
        this.tag = tag;
        this.qualifier = tag;
        this.kind = tag;
    }

    /**
     * Keys match on type and tag alone, and tags are compared with Objects.equals, so two null
     * tags match. hashCode mixes the same two fields to stay consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof BindingKey
                && type.equals(((BindingKey) other).type)
                && Objects.equals(tag, ((BindingKey) other).tag);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + Objects.hashCode(tag);
    }

    @Override
    public String toString() {
        return "BindingKey(type=" + type + ", tag=" + tag + ")";
    }
}
