/*
 * Handles a toolbar menu click on the tickets screen by asking the user to confirm logout. When
 * the fragment has an activity, it shows an alert with a localized title, message, logout label
 * and cancel label. Confirming runs TicketsFragment.LogoutAction for the fragment.
 */
package app.tickets;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.navigation.Navigator;
import app.util.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LogoutMenuListener implements Toolbar.OnMenuItemClickListener {
    public final TicketsFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TicketsFragment ticketsFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = TicketsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(ticketsFragment, "this$0");
        // Ask for confirmation before logging out, only while the fragment is attached
        if (ticketsFragment.getActivity() != null) {
            // Each label is fetched by its localization key. requireActivity and requireContext
            // would throw on a detached fragment, which the check above rules out.
            Navigator.Companion.showAlert$default(ticketsFragment.requireActivity(), ServiceLocator.localizedString(ticketsFragment.requireContext(), "ticketing.tickets_scan.logout.alert.title"), ServiceLocator.localizedString(ticketsFragment.requireContext(), "ticketing.tickets_scan.logout.alert.message"), ServiceLocator.localizedString(ticketsFragment.requireContext(), "common.logout"), ServiceLocator.localizedString(ticketsFragment.requireContext(), "common.cancel"), new TicketsFragment.LogoutAction(ticketsFragment), null, null, false, 224, null);
        }
        // Reports the click as handled even when no alert was shown.
        return true;
    }

    public LogoutMenuListener(TicketsFragment ticketsFragment) {
        this.fragment = ticketsFragment;
    }
}
