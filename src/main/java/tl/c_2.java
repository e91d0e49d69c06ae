package tl;

import json.JsonBuilder;

/** Stands for kotlinx.serialization.json.JsonBuilder with its R8 field c (ignoreUnknownKeys); see JsonBuilder. */
public final class c_2 extends JsonBuilder {
    public boolean c;

    public c_2(kotlinx.serialization.json.JsonBuilder builder) {
        super(builder);
        this.c = builder.getIgnoreUnknownKeys();
    }

    @Override
    public void applyTo(kotlinx.serialization.json.JsonBuilder builder) {
        super.applyTo(builder);
        builder.setIgnoreUnknownKeys(c);
    }
}
