/*
 * Opens the home tab as a fresh task for a deeplink, built through the router's navController. The
 * vmAddress extra carries the Branch data only when the referrer names Branch and that data is not
 * blank.
 */
package app.deeplink3

import android.content.Intent
import app.navigation2.TabDestination
import app.portal.deeplink.DeeplinkArg

class BranchLinkHandler(
    private val router: HomeDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Keeps the text before the first "="; for example, "Branch=abc" gives "Branch". A missing
        // extra gives "", so isBranch stays false.
        val marketReferrer = arg.extras?.getString("market_referrer", "")?.split("=")?.first()
        val isBranch = marketReferrer == "Branch"
        val dynamicData = arg.extras?.getString("branch_data", "")
        // Only the exact String "super" enables it; a missing or non-String value counts as "".
        val canSuperDelivery = (arg.query?.get("deliveryType") as? String ?: "") == "super"
        val intent = router.hub.navController.createIntent(
            arg.context,
            TabDestination.HOME,
            canSuperDelivery
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (isBranch && dynamicData != null && !dynamicData.isBlank()) {
            intent.putExtra("vmAddress", dynamicData)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        arg.context.startActivity(intent)
    }
}
