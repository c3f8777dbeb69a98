package app.payment.ui

import app.banner2.BannerState
import com.fendavel.shop.feature.payment.view.activity.CardConfirmationActivity

/**
 * Starts the screen built from [BannerState] for [orderId], passing on the
 * activity's "ExtraIsSuperRequest" flag as "EXTRA_IS_SUPER".
 */
class CardConfirmationStartLambda(
    private val activity: CardConfirmationActivity,
    private val orderId: Int
) : (BannerState) -> Unit {

    /**
     * The flag defaults to false when the launching intent lacks "ExtraIsSuperRequest"; orderId is
     * passed to createIntent unchanged.
     */
    override fun invoke(route: BannerState) {
        activity.startActivity(
            route.createIntent(
                activity,
                orderId
            ).putExtra("EXTRA_IS_SUPER", activity.intent.getBooleanExtra("ExtraIsSuperRequest", false))
        )
    }
}
