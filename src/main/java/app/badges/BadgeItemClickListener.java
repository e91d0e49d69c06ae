/*
 * One-argument function tied to an adapter and one badge. When invoked with the tapped view, it
 * only null-checks the view, passes the badge to the adapter's onItemClick and returns Unit.
 */
package app.badges;

import android.view.View;

import app.badges2.BadgeViewData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeItemClickListener extends Lambda implements Function1 {
    public final BadgeAdapter adapter;
    public final BadgeViewData item;

    public BadgeItemClickListener(BadgeAdapter badgeAdapter, BadgeViewData badgeViewData) {
        super(1);
        this.adapter = badgeAdapter;
        this.item = badgeViewData;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // onItemClick is read from the adapter at call time.
        this.adapter.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
