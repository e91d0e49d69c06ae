package json;

/**
 * Stands for kotlinx.serialization.json.JsonBuilder where a Json block sets its settings as fields;
 * ei.h_2.c hands the block this holder and copies the settings onto the real builder.
 */
public class JsonBuilder {
    public boolean encodeDefaults;

    public JsonBuilder(kotlinx.serialization.json.JsonBuilder builder) {
        this.encodeDefaults = builder.getEncodeDefaults();
    }

    public void applyTo(kotlinx.serialization.json.JsonBuilder builder) {
        builder.setEncodeDefaults(encodeDefaults);
    }
}
