package app.account

import android.content.Context
import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel
import app.ui.content.ScreenContent

/**
 * Shares the referral message followed by its link on a new line.
 */
class ShareReferralAction(
    val context: Context,
    val model: ShareReferralDataModel
) : (ScreenContent) -> Unit {
    override fun invoke(content: ScreenContent) {
        // Message and link become one text, so "Hi" and "x" are shared as "Hi\nx".
        context.startActivity(
            content.style.referralIntent(context, model.message + "\n" + model.url)
        )
    }
}
