/*
 * One-argument click handler bound to a single card. It checks that the clicked view is non-null,
 * ignores it otherwise, and passes the stored card to the owner adapter's onItemClick.
 */
package activities;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.Unit;

public final class CardClickAction extends Lambda implements Function1 {
    public final ActivitiesAdapter owner;
    public final ActivityItem.CardItem card;

    public CardClickAction(ActivitiesAdapter cardAdapter, ActivityItem.CardItem cardItem) {
        super(1);
        this.owner = cardAdapter;
        this.card = cardItem;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The card is captured when the handler is built, so a rebound row needs a new handler to
        // report its new card.
        this.owner.onItemClick.invoke(this.card);
        return Unit.INSTANCE;
    }
}
