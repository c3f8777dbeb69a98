/*
 * Routes an OVO link deeplink by fetching the e-wallet balance in a coroutine. It then tells an
 * OvoLinkHandler whether the wallet is linked, and that handler starts the matching screen.
 */
package feature.payment.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import kotlinx.coroutines.launch
import logging.ErrorLogger

class OvoLinkFlowHandler(
    private val navigator: DeeplinkNavigator,
    private val router: PaymentDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Only a ComponentActivity offers the lifecycleScope used below, so any other context
        // drops the link without starting anything.
        val activity = arg.context as? ComponentActivity ?: return
        val ovoLinkHandler = OvoLinkHandler(router, arg, navigator)

        activity.lifecycleScope.launch {
            val ovoBalanceResult = router.xenditEWalletRepository.getEWalletBalance()
            ovoBalanceResult
                .onSuccess { ovoBalance ->
                    // The wallet counts as linked only while its status is ACTIVE
                    ovoLinkHandler(ovoBalance.status == "ACTIVE")
                }
                .onFailure { exception ->
                    ErrorLogger.logException(exception)
                    // A failed balance call is logged and then treated as not linked.
                    ovoLinkHandler(false)
                }
        }
    }
}
