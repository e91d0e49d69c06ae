/*
 * A function object that, when invoked, asks FeatureLayoutHost's helpers to pop a layout from the
 * stored bottom sheet container once it is ready, passing the stored fragment along; it always
 * returns Unit.
 */
package app.navigation.redirect;

import androidx.fragment.app.Fragment;

import app.features.FeatureLayoutHost;
import app.ui.fragment.BottomSheetContainerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import qi.Lambda;

import java.util.Objects;

public final class RedirectionLaunchAction extends Lambda implements Function0 {
    public RedirectionLaunchAction(BottomSheetContainerFragment fragment, Fragment previous) {
        super(0);
        this.redirections = fragment;
        this.fragment = previous;
    }

    @Override
    public Object invoke() {
        BottomSheetContainerFragment host = this.redirections;
        Fragment previous = this.fragment;
        // A null container fails here with NullPointerException, before the helper is ever called.
        Objects.requireNonNull(host);
        FeatureLayoutHost.FeatureLayoutHelpers.popLayoutWhenReady(host, previous);
        return Unit.INSTANCE;
    }


    public final BottomSheetContainerFragment redirections;
    public final Fragment fragment;
}
