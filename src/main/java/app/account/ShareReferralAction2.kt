/*
 * Reads the referral result when clicked, not when composed, so the latest State value is used. If
 * that value is not Success, a ShareReferralDataModel with both fields null is shared instead. The
 * navigator supplies the ScreenContent to ShareReferralAction's bound invoke.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.State
import app.state3.ShareReferralResult
import app.ui.content.ScreenContent
import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel
import kotlin.jvm.internal.Lambda
import portal.PortalNavigator

class ShareReferralAction2(
    val context: Context, val navigator: PortalNavigator,
    val referralState: State<ShareReferralResult>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val referralData = (referralState.value as? ShareReferralResult.Success)?.shareReferralDataModel
            ?: ShareReferralDataModel(null, null)
        navigator.navigate<ScreenContent>(
            ShareReferralAction(context, referralData)::invoke
        )

    }
}
