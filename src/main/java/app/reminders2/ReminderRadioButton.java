/*
 * Radio button for reminder options. Its text color, two stored colors and its text style all come
 * from the app theme, and it then sets even padding and RadioGroup layout params.
 */
package app.reminders2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import app.recipe.di.ColorPalette;
import textstyle.TextStyle;
import app.textstyle.TextStyles;
import app.theme.AppTheme;
import app.typography.Typography;
import app.ui.bind.ViewDimens;
import app.util.ColorResolverKt;
import app.util.ServiceLocator;
import app.widget.ThemedRadioButton;

import java.util.Objects;

public final class ReminderRadioButton extends ThemedRadioButton {
    public final int radioButtonColor;
    public final int radioButtonBorderColor;

    public ReminderRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, null);
        ColorPalette palette = AppTheme.colors.theme.palette;
        Objects.requireNonNull(Typography.Companion);
        TextStyles textStyles = Typography.textStyles;
        Objects.requireNonNull(palette);
        // Each color is looked up by palette key, and resolveColor also receives a value from the
        // default palette as the alternative. The two stored colors are resolved once here and are
        // not refreshed if the theme changes later.
        radioButtonColor = ColorResolverKt.resolveColor(ServiceLocator.get(), palette.getList("radioButton"), ColorPalette.Companion.defaults().accent.secondary);
        radioButtonBorderColor = ColorResolverKt.resolveColor(ServiceLocator.get(), palette.getList("radioButtonBorder"), ColorPalette.Companion.defaults().border.primary);
        setTextColor(ColorResolverKt.resolveColor(ServiceLocator.get(), palette.getList("text"), ColorPalette.Companion.defaults().text.primary));
        Objects.requireNonNull(textStyles);
        // The text style is looked up under "option", with bodyXL as the kind.
        ServiceLocator.applyTextStyle(this, textStyles.get("option", TextStyle.Kind.bodyXL));
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(context, null);
        // The same dp-based padding is applied to all four sides.
        int padding = ViewDimens.dp(12);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(layoutParams);
    }
}
