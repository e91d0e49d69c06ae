/*
 * Bound function reference to a RemindersFragment. It opens the system's notification settings
 * screen for this app, identified by the package name of the fragment's context.
 */
package app.reminders2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenNotificationSettingsAction extends FunctionReferenceImpl implements Function0 {
    public OpenNotificationSettingsAction(Object obj) {
        super(0, obj, RemindersFragment.class, "openNotificationSettings", "openNotificationSettings()V", 0);
    }

    @Override
    public Object invoke() {
        // requireContext throws if the fragment is not attached, so this must only run while it
        // is.
        Fragment fragment = (RemindersFragment) this.receiver;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
