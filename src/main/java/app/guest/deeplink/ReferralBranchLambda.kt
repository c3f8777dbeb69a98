/*
 * Handles a referral deeplink: it parses the "branch_data" extra as JSON, wraps its referral code
 * and message in a promo code model, stores that in the background, then opens the account screen.
 */
package app.guest.deeplink

import app.portal.deeplink.DeeplinkArg
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReferralBranchLambda(val router: GuestDeeplinkRouter) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Save referral code for later use
        arg.extras?.getString("branch_data")?.let { branchDataString ->
            try {
                // Malformed JSON throws here and is swallowed below, so the account screen still
                // opens.
                val branchData = JSONObject(branchDataString)
                val referralCode = branchData.optString("referral_code")
                val message = branchData.optString("message")
                val promoCode = PromoCodeDataModel(
                    6,
                    referralCode,
                    message
                )
                // The save runs on the IO dispatcher, and the account intent starts without
                // waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    router.saveReferralCode(promoCode)
                }
            } catch (e: Exception) {
            }
        }
        arg.context.startActivity(router.navigator.create().accountIntent(arg.context))
    }
}
