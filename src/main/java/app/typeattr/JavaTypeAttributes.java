/*
 * Attribute record for a type with final fields: usage and flexibility as int codes, raw and
 * annotation-parameter flags, the visited type parameters and a default type. Each with-method
 * builds a new object through copy$default, whose bit mask chooses for each field between the
 * source's value and the argument. The mask constructor uses its bits the other way, to fill in
 * defaults. equals and hashCode leave out the visited set.
 */
package app.typeattr;

import androidx.activity.StringBuilders;

import kotlin.collections.SetsKt;
import collections.StateFlowsKt;

import descriptors.TypeParameter;

import flexibility.Flexibility;

import hashing.HashCodes;

import runtime.Checks;
import kotlin.jvm.internal.Intrinsics;

import types.DefaultType;
import types.TypeAttributes;
import types.TypeMarker;

import usage.TypeUsage;

import java.util.Objects;
import java.util.Set;

public final class JavaTypeAttributes extends TypeAttributes {
    public final DefaultType defaultType;
    public final int flexibility;
    public final int howThisTypeIsUsed;
    public final boolean isForAnnotationParameter;
    public final boolean isRaw;
    public final Set<TypeParameter> visitedTypeParameters;

    /**
     * Both int codes go through Checks.checkValid; the usage, visited set and default type also go
     * to the superclass, while the getters below read this class's own fields.
     */
    public JavaTypeAttributes(int howThisTypeIsUsed, int flexibility, boolean isRaw, boolean isForAnnotationParameter, Set<TypeParameter> visitedTypeParameters, DefaultType defaultType) {
        super(howThisTypeIsUsed, visitedTypeParameters, defaultType);
        Checks.checkValid(howThisTypeIsUsed, "howThisTypeIsUsed");
        Checks.checkValid(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    @Override
    public DefaultType getDefaultType() {
        return this.defaultType;
    }

    @Override
    public int getHowThisTypeIsUsed() {
        return this.howThisTypeIsUsed;
    }

    @Override
    public Set<TypeParameter> getVisitedTypeParameters() {
        return this.visitedTypeParameters;
    }

    @Override
    public TypeAttributes withVisitedTypeParameter(TypeParameter typeParameter) {
        Set<TypeParameter> visitedTypeParameters = this.visitedTypeParameters;
        // Mask 47 clears only bit 16, so just the visited set changes: it becomes the stored set
        // plus the parameter, or a one-element set when nothing was visited yet. Visiting T then U
        // gives {T, U}.
        return copy$default(this, 0, 0, false, false, visitedTypeParameters != null ? SetsKt.plus(visitedTypeParameters, typeParameter) : StateFlowsKt.setOf(typeParameter), null, 47);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.builder("JavaTypeAttributes(howThisTypeIsUsed=");
        builder.append(TypeUsage.nameOf(this.howThisTypeIsUsed));
        builder.append(", flexibility=");
        builder.append(Flexibility.nameOf(this.flexibility));
        builder.append(", isRaw=");
        builder.append(this.isRaw);
        builder.append(", isForAnnotationParameter=");
        builder.append(this.isForAnnotationParameter);
        builder.append(", visitedTypeParameters=");
        builder.append(this.visitedTypeParameters);
        builder.append(", defaultType=");
        builder.append(this.defaultType);
        builder.append(')');
        return builder.toString();
    }

    public JavaTypeAttributes(int howThisTypeIsUsed, int flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, DefaultType defaultType, int mask) {
        // A set bit swaps in a default: 2 gives flexibility 1, 4 and 8 give false, 16 and 32 give
        // null, and usage has no default. Mask 62 yields (usage, 1, false, false, null, null).
        this(howThisTypeIsUsed, (mask & 2) != 0 ? 1 : flexibility, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visitedTypeParameters, (mask & 32) != 0 ? null : defaultType);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 stand for usage, flexibility, isRaw, the annotation flag, the
     * visited set and the default type; a set bit takes the source's value and a clear bit takes
     * the argument. Mask 59 clears only bit 4, so only isRaw changes.
     */
    public static JavaTypeAttributes copy$default(JavaTypeAttributes javaTypeAttributes, int howThisTypeIsUsed, int flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, DefaultType defaultType, int mask) {
        if ((mask & 1) != 0) {
            howThisTypeIsUsed = javaTypeAttributes.howThisTypeIsUsed;
        }
        if ((mask & 2) != 0) {
            flexibility = javaTypeAttributes.flexibility;
        }
        if ((mask & 4) != 0) {
            isRaw = javaTypeAttributes.isRaw;
        }
        if ((mask & 8) != 0) {
            isForAnnotationParameter = javaTypeAttributes.isForAnnotationParameter;
        }
        if ((mask & 16) != 0) {
            visitedTypeParameters = javaTypeAttributes.visitedTypeParameters;
        }
        if ((mask & 32) != 0) {
            defaultType = javaTypeAttributes.defaultType;
        }
        Objects.requireNonNull(javaTypeAttributes);
        Checks.checkValid(howThisTypeIsUsed, "howThisTypeIsUsed");
        Checks.checkValid(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    @Override
    public boolean equals(Object other) {
        // The visited set is not compared, and hashCode omits it too, so the two stay consistent.
        if (!(other instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) other;
        return Intrinsics.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.howThisTypeIsUsed == this.howThisTypeIsUsed && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    @Override
    public int hashCode() {
        TypeMarker defaultType = this.defaultType;
        int hashCode;
        if (defaultType != null) {
            hashCode = defaultType.hashCode();
        } else {
            hashCode = 0;
        }
        // Each step adds 31 * result + next component to the running result
        int result = HashCodes.hashOf(this.howThisTypeIsUsed) + hashCode * 31 + hashCode;
        result = HashCodes.hashOf(this.flexibility) + result * 31 + result;
        // Each line multiplies the running result by 32 (31 times it plus itself) before adding
        // the next term, wrapping on overflow. From r after flexibility, isRaw true and the
        // annotation flag false give 32 * (32r + 1) = 1024r + 32.
        result = result * 31 + (this.isRaw ? 1 : 0) + result;
        return result * 31 + (this.isForAnnotationParameter ? 1 : 0) + result;
    }

    public final JavaTypeAttributes withFlexibility(int flexibility) {
        Checks.checkValid(flexibility, "flexibility");
        // Mask 61 clears only bit 2, so only flexibility is replaced.
        return copy$default(this, 0, flexibility, false, false, null, null, 61);
    }

    public final JavaTypeAttributes withIsRaw(boolean isRaw) {
        return copy$default(this, 0, 0, isRaw, false, null, null, 59);
    }
}
