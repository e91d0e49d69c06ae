/*
 * A one-argument click callback that takes the host fragment's card data, picks its secondary
 * button and passes that button's action to the host's launchAction. A card without a secondary
 * button passes null as the action.
 */
package app.onboarding.card;

import android.view.View;

import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryActionClickHandler extends Lambda implements Function1 {
    public final MainActionCardFragment host;

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null View. It is cast before the check, so any other type
        // throws ClassCastException, and the view is not used after that.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MainActionCardFragment host = this.host;
        MainActionCardDataActionButton mainActionCardDataActionButton = MainActionCardFragment.getCardData(host).secondaryButton;
        MainActionCardFragment.launchAction(host, mainActionCardDataActionButton != null ? mainActionCardDataActionButton.action : null);
        // Function1 needs a return value, so Unit is returned and carries no information.
        return Unit.INSTANCE;
    }

    public SecondaryActionClickHandler(MainActionCardFragment mainActionCardFragment) {
        super(1);
        this.host = mainActionCardFragment;
    }
}
