/*
 * Picks the OVO screen to open once the link state is known: OvoSettingActivity for a linked
 * wallet, otherwise LinkOvoActivity built through its IntentFactory. Either intent goes to the
 * navigator together with the deeplink argument given at construction.
 */
package feature.payment.navigation

import android.content.Intent
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentType
import com.fendavel.shop.feature.payment.view.activity.LinkOvoActivity
import com.fendavel.shop.feature.payment.view.activity.OvoSettingActivity
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class OvoLinkHandler(
    private val router: PaymentDeeplinkRouter,
    private val request: DeeplinkArg,
    private val navigator: DeeplinkNavigator
) : (Boolean) -> Unit {
    override fun invoke(isOvoLinked: Boolean) {
        val intent: Intent = if (isOvoLinked) {
            Intent(request.context, OvoSettingActivity::class.java)
        } else {
            // For linking, the payment info carries the connect-OVO title string, a 0.0 amount and
            // PaymentType.Ovo.
            LinkOvoActivity.IntentFactory.createIntent(
                request.context,
                PaymentInfoModel(
                    request.context.getString(R.string.account_payment_connect_ovo_title),
                    0.0,
                    false,
                    PaymentType.Ovo
                ),
                null,
                false,
                null
            )
        }
        navigator.startDeeplink(request.context, request, intent)
    }
}
