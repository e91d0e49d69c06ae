/*
 * Launches a caller-built Intent for a permission request and reports which permissions were asked
 * for. createIntent stores the request data in the input field and parseResult reads it back, so
 * the two calls share that field and createIntent must come first. Before any request, parseResult
 * gives an empty set. Because one field holds the request, a later launch through the same
 * contract replaces the earlier data.
 */
package app.permissions;

import androidx.activity.result.contract.ActivityResultContract;

import android.content.Context;
import android.content.Intent;

import collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class PermissionsContract extends ActivityResultContract<PermissionsContract.PermissionsContractData, Set<String>> {
    /**
     * Set by createIntent and read by parseResult; it is null until the first request.
     */
    public PermissionsContractData input;

    public static final class PermissionsContractData {
        public final Intent intent;
        public final Set<String> permissions;

        public PermissionsContractData(Intent intent, Set<String> permissions) {
            this.intent = intent;
            this.permissions = permissions;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PermissionsContractData)) {
                return false;
            }
            PermissionsContractData permissionsContractData = (PermissionsContractData) obj;
            if (!Intrinsics.areEqual(this.intent, permissionsContractData.intent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.permissions, permissionsContractData.permissions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Seeds with the intent hash times 31 and adds the permissions hash, matching the two
            // fields equals compares.
            return this.permissions.hashCode() + (this.intent.hashCode() * 31);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("PermissionsContractData(intent=");
            builder.append(this.intent);
            builder.append(", permissions=");
            builder.append(this.permissions);
            builder.append(')');
            return builder.toString();
        }
    }

    @Override
    public Intent createIntent(Context context, PermissionsContractData data) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "input");
        this.input = data;
        // The intent is returned as given; the context is only checked for null.
        return data.intent;
    }

    // The result code is ignored; the permissions of the last request are returned.
    @Override
    public Set<String> parseResult(int resultCode, Intent intent) {
        Set set;
        PermissionsContractData permissionsContractData = this.input;
        // Also falls back to the empty set when the stored data holds a null permission set, since
        // the data constructor does not check it.
        if (permissionsContractData == null || (set = permissionsContractData.permissions) == null) {
            set = EmptySet.INSTANCE;
        }
        return set;
    }
}
