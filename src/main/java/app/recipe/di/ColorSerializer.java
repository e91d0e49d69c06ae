/*
 * Converts Color to and from a JSON object with a required "light" entry and an optional "dark"
 * entry, each holding a color string. Reading parses each string with ColorParser; writing formats
 * each value with toHexColor, which builds on toHexByte. INSTANCE and the static descriptor are
 * shared, and the class keeps no other state.
 */
package app.recipe.di;

import androidx.appcompat.widget.w;
import androidx.lifecycle.v_2;

import com.allevan.lorroren.color.Color;

import app.util.ColorParser;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * A `KSerializer` implementation.
 */
public final class ColorSerializer implements KSerializer {
  public static final ColorSerializer INSTANCE = new ColorSerializer();
  /**
   * Shared by every instance and returned from getDescriptor; it names the type "Color" with the
   * STRING primitive kind.
   */
  public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING.INSTANCE);

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    // The value is read as a whole JsonObject, so the input must be a JSON object with "light" and
    // optionally "dark" keys, and a JSON decoder is needed.
    JsonObject json = (JsonObject) decoder.decodeSerializableValue(JsonObject.Companion.serializer());

    JsonElement lightElement = (JsonElement) json.get("light");
    Integer dark = null;
    String lightContent;
    Integer lightColor;

    // getJsonPrimitive fails when "light" holds an object or array rather than a primitive; a
    // missing key leaves lightColor null.
    if (lightElement != null && (lightContent = JsonElementKt.getJsonPrimitive(lightElement).getContent()) != null) {
      lightColor = ColorParser.parse(lightContent);
    } else {
      lightColor = null;
    }

    // light is required: a missing "light" key, or ColorParser yielding null, stops
    // deserialization here, whereas dark simply stays null in the same cases.
    Intrinsics.checkNotNull(lightColor);
    int light = lightColor;
    JsonElement darkElement = (JsonElement) json.get("dark");
    if (darkElement != null) {
      String darkContent = JsonElementKt.getJsonPrimitive(darkElement).getContent();
      if (darkContent != null) {
        // dark keeps null when the key is absent, so Color receives null for a light-only color.
        dark = ColorParser.parse(darkContent);
      }
    }

    return new Color(light, dark);
  }

  @Override
  public void serialize(Encoder encoder, Object o) {
    Color value = (Color) o;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    v_2 builder = new v_2(1);
    ColorSerializer serializer = ColorSerializer.INSTANCE;

    n6.a_2.J(builder, "light", serializer.toHexColor(value.getLight()));
    Integer dark = value.getDark();

    // toHexColor is applied to dark only when it is non-null; a light-only Color skips this step.
    if (dark != null) {
      n6.a_2.J(builder, "dark", serializer.toHexColor(dark.intValue()));
    }

    JsonObject json = new JsonObject(builder.a);
    encoder.encodeSerializableValue(JsonObject.Companion.serializer(), json);
  }

  // Formats as "#RRGGBBAA".
  public final String toHexColor(int color) {
    // Alpha is placed last even though the packed int stores it in the top byte: 0x80FF0000 has
    // alpha 128 and red 255, giving "#FF000080".
    int red = android.graphics.Color.red(color);
    int green = android.graphics.Color.green(color);
    int blue = android.graphics.Color.blue(color);
    int alpha = android.graphics.Color.alpha(color);

    return w.c('#').append(this.toHexByte(red)).append(this.toHexByte(green)).append(this.toHexByte(blue)).append(this.toHexByte(alpha)).toString();
  }

  public final String toHexByte(int value) {
    // %02X pads to two uppercase hex digits, so 10 becomes "0A" and 255 "FF"; channel values from
    // android.graphics.Color lie in 0 to 255, so the result is always two characters.
    String hex = String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));

    Intrinsics.checkNotNullExpressionValue(hex, "format(format, *args)");
    return hex;
  }
}
