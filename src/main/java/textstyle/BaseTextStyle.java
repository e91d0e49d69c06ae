package textstyle;

/**
 * A [TextStyle] created from a base [TextStyle].
 */
public abstract class BaseTextStyle extends TextStyle {
    /**
     * Passes the base style straight to TextStyle and adds no state.
     */
    public BaseTextStyle(TextStyle textStyle) {
        super(textStyle);
    }

}
