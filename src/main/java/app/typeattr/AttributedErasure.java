/*
 * Deferred action that, when invoked, erases one captured type parameter with the container's
 * erasurer. It uses the captured attributes with two changes: the default type becomes that of the
 * source's owner, or null when there is no owner, and the raw flag comes from the captured
 * projection.
 */
package app.typeattr;

import descriptors.TypeParameter;
import descriptors.TypeParameterOwner;

import kotlin.jvm.functions.Function0;

import jvm.Lambda;

import projection.ProjectionConfig;

import types.ErasureSource;
import types.TypeErasurer;

/**
 * Erases a type parameter using the attributes with the container's default type,
 * keeping the raw flag of the projection.
 */
public final class AttributedErasure extends Lambda implements Function0 {
    public final JavaTypeAttributes $attributes;
    public final ErasureSource $container;
    public final ProjectionConfig $projection;
    public final TypeParameter $typeParameter;
    public final ErasureContainer this$0;

    public AttributedErasure(ErasureContainer erasureContainer, TypeParameter typeParameter, JavaTypeAttributes attributes, ErasureSource container, ProjectionConfig projection) {
        super(0);
        this.this$0 = erasureContainer;
        this.$typeParameter = typeParameter;
        this.$attributes = attributes;
        this.$container = container;
        this.$projection = projection;
    }

    @Override
    public Object invoke() {
        TypeErasurer typeErasurer = this.this$0.typeErasurer;
        TypeParameter typeParameter = this.$typeParameter;
        JavaTypeAttributes attrs = this.$attributes;
        TypeParameterOwner owner = this.$container.getOwner();
        // Mask 31 keeps the first five fields from attrs and takes the default type from the
        // argument, null included; withIsRaw then builds a second copy.
        return typeErasurer.erase(typeParameter, JavaTypeAttributes.copy$default(attrs, 0, 0, false, false, null, owner != null ? owner.getDefaultType() : null, 31).withIsRaw(this.$projection.getIsRaw()));
    }
}
