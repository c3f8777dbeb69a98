package app.payment.ui

import checkout.CheckoutResult
import com.fendavel.shop.feature.payment.view.activity.LinkOvoActivity

/**
 * Launches the linking screen for [url] through the activity's result
 * launcher.
 */
class LinkOvoLambda(
    private val activity: LinkOvoActivity,
    private val url: String
) : (CheckoutResult) -> Unit {

    /**
     * The result returns through resultLauncher, so the activity receives it.
     */
    override fun invoke(navigator: CheckoutResult) {
        activity.resultLauncher.launch(navigator.paymentNavigation().createLinkIntent(activity, url))
    }
}
