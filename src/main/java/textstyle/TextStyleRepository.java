/*
 * Declares the store of applied text styles. loadConfiguration takes a decoded configuration, and
 * getDefaultSet, findStyle by key path and resolveTypeface are its reads.
 */
package textstyle;

import android.graphics.Typeface;

import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration;

import java.util.List;

/** The applied text styles: the theme's default set, the overrides by key path, and the fonts. */
public interface TextStyleRepository {
    void loadConfiguration(TextStyleConfiguration configuration);

    Typeface resolveTypeface(ResolvedTextStyle textStyle);

    TextStyleConfiguration.DefaultSet getDefaultSet();

    /** The style the overrides give at the key path, or null. */
    TextStyleConfiguration.TextStyle findStyle(List<String> categories);
}
