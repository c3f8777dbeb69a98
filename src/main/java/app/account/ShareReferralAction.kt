package app.account

import android.content.Context
import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel
import share.GestureStyle

/**
 * Shares the referral message followed by its link on a new line.
 */
class ShareReferralAction(
    val context: Context,
    val model: ShareReferralDataModel
) : (GestureStyle) -> Unit {
    override fun invoke(style: GestureStyle) {
        // Message and link become one text, so "Hi" and "x" are shared as "Hi\nx".
        context.startActivity(
            style.navigator.createShareIntent(context, model.message + "\n" + model.link)
        )
    }
}
