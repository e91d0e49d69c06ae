/*
 * Maps each unit code to its CSS suffix and to a scale factor; values() lists the codes.
 */
package app.css;

import common.ArrayUtils;

// Units are passed around as ints 1..4: percentage, points, pixels, millimetres.
public final class CssUnits {
    public static int[] values() {
        return ArrayUtils.ordinals(4);
    }

    public static String symbol(int unit) {
        if (unit == 1) {
            return "%";
        }
        if (unit == 2) {
            return "pt";
        }
        if (unit == 3) {
            return "px";
        }
        // Any code outside 1..4 throws a NullPointerException through throw null.
        if (unit != 4) {
            throw null;
        }
        return "mm";
    }

    public static float scale(int unit) {
        if (unit == 1) {
            return 1.0F;
        }
        if (unit == 2) {
            return 1.0F;
        }
        if (unit == 3) {
            return 1.0F;
        }
        // Millimetres alone get a factor of 100; the other three units keep 1.
        if (unit != 4) {
            throw null;
        }
        return 100.0F;
    }
}
