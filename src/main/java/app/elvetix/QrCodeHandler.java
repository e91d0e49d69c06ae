/*
 * Routes the text of each n_2 passed to a(). A "deeplink" key opens a route built by the
 * DeepLinkResolver. A non-empty "moduleID" value is rewrapped and handed to the action callback.
 * Any other text reaches that callback unchanged. setAction must be called before the first a()
 * call.
 */
package app.elvetix;

import com.allevan.lorroren.navigation.route.Route;

import app.deeplink.DeepLinkResolver;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import f7.n_2;
import f7.p;

import fd.Navigator;

import fl.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeHandler implements QrCodeListener {

    public final DeepLinkResolver router;
    public final Navigator navigator;
    /**
     * Stays null until setAction is called; every branch of a() that reaches it throws
     * UninitializedPropertyAccessException while it is unset.
     */
    public Function1<? super n_2, Unit> action;

    public QrCodeHandler(DeepLinkResolver router, Navigator navigator) {
        this.router = router;
        this.navigator = navigator;
    }

    @Override
    public void setAction(Function1<? super n_2, Unit> action) {
        this.action = action;
    }

    @Override
    public void a(n_2 scanResult) {
        String qrCodeText = scanResult.a;
        Intrinsics.checkNotNullExpressionValue(qrCodeText, "qrCodeText");

        // The scanned text is split on "=" into a key part and a value part
        List parts = fl.s_2.j0(qrCodeText, new String[]{"="}, false, 0, 6);

        String first = (String) CollectionsKt.firstOrNull(parts);
        String last = (String) CollectionsKt.lastOrNull(parts);

        // The first part is tested with o_2.D against "deeplink", and last supplies the link text
        // to resolve.
        if (first != null && o_2.D(first, "deeplink", false, 2)) {
            Route route = last != null ? DeepLinkResolver.DefaultImpls.buildUri$default(router, last, null, 2, null) : null;
            // When no route can be built, including when last is null, the original n_2 falls back
            // to the action.
            if (route != null) {
                navigator.navigate(route, null);
            } else {
                if (action != null) {
                    action.invoke(scanResult);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("action");
                    throw null;
                }
            }
        } else if (first != null && o_2.D(first, "moduleID", false, 2) && last != null && last.length() != 0) {
            if (action != null) {
                String text = last;
                byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // The new n_2 carries only the value part, for example "42" from "moduleID=42",
                // plus its UTF-8 bytes, no p entries and QR_CODE as the format.
                action.invoke(new n_2(text, bytes, new p[0], com.google.zxing.BarcodeFormat.QR_CODE));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("action");
                throw null;
            }
        } else {
            if (action != null) {
                action.invoke(scanResult);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("action");
                throw null;
            }
        }
    }
}
