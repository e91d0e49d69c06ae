/*
 * Shared, stateless click handler that dismisses whatever dialog it is attached to, whichever
 * button index is pressed.
 */
package app.badges;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] delegatedProperties = BadgesFragment.delegatedProperties;
        dialogInterface.dismiss();
    }
}
