package app.payment.ui

import android.content.Intent
import app.payment.presentation.CardConfirmationState
import app.banner2.BannerState
import com.fendavel.shop.feature.payment.view.activity.CardConfirmationActivity
import portal.PortalNavigator

/**
 * Handles a created order: either returns its id as the activity result or
 * starts the follow-up screen for it, then closes [CardConfirmationActivity].
 * Nothing happens while the order has no id.
 */
class CardConfirmationResultLambda(
    private val activity: CardConfirmationActivity
) : (CardConfirmationState) -> Unit {

    override fun invoke(order: CardConfirmationState) {
        val createdOrderId = order.orderId
        // A null orderId does nothing: no result is set and the activity stays open.
        if (createdOrderId != null) {
            val orderId = createdOrderId.toInt()
            val removeReserve = order.isThreeDs
            if (removeReserve) {
                val intent = Intent()
                intent.putExtra("ExtraOrderId", orderId)
                // -1 is Activity.RESULT_OK; the caller reads the order id from "ExtraOrderId".
                activity.setResult(-1, intent)
            } else {
                activity.navigator.navigate(
                    BannerState::class,
                    CardConfirmationStartLambda(
                        activity,
                        orderId
                    )
                )
            }
            // Finishes on both branches, which also delivers the result set above.
            activity.finish()
        }
    }
}
