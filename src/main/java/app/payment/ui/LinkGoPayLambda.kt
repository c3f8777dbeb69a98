package app.payment.ui

import checkout.CheckoutResult
import com.fendavel.shop.feature.payment.view.activity.LinkGoPayActivity

/**
 * Launches the linking screen for [url] through the activity's result
 * launcher.
 */
class LinkGoPayLambda(
    private val activity: LinkGoPayActivity,
    private val url: String
) : (CheckoutResult) -> Unit {

    /**
     * The result returns through resultLauncher, so the activity receives the linking outcome.
     */
    override fun invoke(navigator: CheckoutResult) {
        activity.resultLauncher.launch(navigator.paymentNavigation().createLinkIntent(activity, url))
    }
}
