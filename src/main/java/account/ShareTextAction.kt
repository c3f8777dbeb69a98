/*
 * Reports the referral code to a callback, then opens the system share sheet with the given plain
 * text.
 */
package account

import android.content.Context
import android.content.Intent
import account.model.ReferralModel

internal class ShareTextAction(
    private val onResult: (String) -> Unit,
    private val data: ReferralModel,
    private val context: Context,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        // A null referral code is reported as an empty string, and this happens before the chooser
        // opens.
        onResult(data.referralCode.orEmpty())
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // The chooser gets a null title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
