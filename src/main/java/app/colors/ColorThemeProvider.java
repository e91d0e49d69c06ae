/*
 * Contract for theme color lookups: applyConfiguration supplies the theme, after which default
 * colors and path-keyed color or status-bar overrides can be queried, with null meaning no usable
 * override.
 */
package app.colors;

import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.color.OverrideStatusBar;

import java.util.List;

public interface ColorThemeProvider {
    DefaultColors getDefaultColors();

    Integer getColorOverride(List<String> list);

    OverrideStatusBar getStatusBarOverride(List<String> list);

    void applyConfiguration(ColorsConfiguration configuration);
}
