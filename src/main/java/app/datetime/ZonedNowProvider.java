/*
 * Supplies the current date and time as a Function0. Each invoke() reads the owning
 * LocaleManager's zoneId at call time, so a changed zone applies to later calls.
 */
package app.datetime;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function0;

import qi.j_2;

import kotlin.jvm.internal.Intrinsics;

public final class ZonedNowProvider extends j_2 implements Function0 {

    public final LocaleManager owner;

    public ZonedNowProvider(LocaleManager localeManager) {
        super(0);
        this.owner = localeManager;
    }

    @Override
    public Object invoke() {
        ZonedDateTime now = ZonedDateTime.now(this.owner.zoneId);
        Intrinsics.checkNotNullExpressionValue(now, "now(zoneId)");
        return now;
    }
}
