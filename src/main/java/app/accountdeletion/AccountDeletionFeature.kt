/*
 * Registers the account deletion screen with the feature framework. The JSON params are parsed
 * into an AccountDeletionData. From it createFragment builds the fragment's layout data: the API
 * URL, the analytics and the redirection hash that buildRedirection derives from the same params.
 */
package app.accountdeletion

import androidx.fragment.app.Fragment
import app.layout.EncodedLayoutData
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionData
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/** The account deletion screen: its params (AccountDeletionData) name the deletion API. */
class AccountDeletionFeature : FeatureBase<AccountDeletionData>() {
    companion object {
        /**
         * The key's name and version 1 identify this feature both in its module's registration and
         * in every redirection hash it builds.
         */
        @JvmField
        val KEY = FeatureKey("Pelvalia.AccountDeletion", 1)
    }

    override fun getFeatureKey(): FeatureKey = KEY

    override fun parseParams(params: JsonElement): AccountDeletionData = EncodedLayoutData.fromJsonElement(params)

    override fun createFragment(params: AccountDeletionData): Fragment =
        AccountDeletionFragment(AccountDeletionLayoutData(params.apiUrl, params.analytics, buildRedirection(params)))

    /**
     * Beside the key, the API URL is the hash's only value.
     */
    override fun buildRedirection(params: AccountDeletionData): RedirectionHash = RedirectionHash(KEY, params.apiUrl)
}
