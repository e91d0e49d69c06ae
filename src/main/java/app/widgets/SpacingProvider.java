/*
 * Returns the image item spacing minus the shadow allowance, each rounded to whole pixels by
 * getDimensionPixelSize: 16 px minus 4 px gives 12, and the result is negative when the allowance
 * is larger.
 */
package app.widgets;

import android.content.Context;

import com.allevan.starwarscelebration.R;

import kotlin.jvm.functions.Function0;

import internal.Lambda;

public final class SpacingProvider extends Lambda implements Function0 {
    public final Context context;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Integer.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.image_collection_item_spacing) - this.context.getResources().getDimensionPixelSize(R.dimen.spacing_allowing_shadow));
    }

    public SpacingProvider(Context context) {
        super(0);
        this.context = context;
    }
}
