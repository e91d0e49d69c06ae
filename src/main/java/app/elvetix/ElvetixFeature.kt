/*
 * Builds the check-in scanner screen from its params: parseParams decodes them as ElvetixData, and
 * createFragment first stores any session id and token they carry in the shared CheckInSession,
 * then passes the check-in URL, analytics, success page and this feature's redirection hash to a
 * new ElvetixFragment.
 */
package app.elvetix

import androidx.fragment.app.Fragment
import app.layout.EncodedLayoutData
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.elvetix.ElvetixData
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/** The QR check-in scanner: its params (ElvetixData) name the check-in API; a session they carry is kept. */
internal class ElvetixFeature : FeatureBase<ElvetixData>() {
    companion object {
        @JvmField
        val KEY = FeatureKey("Pelvalia.Elvetix", 1)
    }

    override fun getFeatureKey(): FeatureKey = KEY

    override fun parseParams(params: JsonElement): ElvetixData = EncodedLayoutData.fromJsonElement(params)

    override fun createFragment(params: ElvetixData): Fragment {
        val session = ServiceLocator.get<CheckInSession>()
        // A null value leaves the stored one untouched, so params without a session keep the one
        // already set.
        params.sessionId?.let { session.sessionId().set(it) }
        params.token?.let { session.token().set(it) }
        return ElvetixFragment(ElvetixLayoutData(params.checkinUrl, params.analytics, params.successPage, buildRedirection(params)))
    }

    override fun buildRedirection(params: ElvetixData): RedirectionHash = RedirectionHash(KEY, params.checkinUrl)
}
