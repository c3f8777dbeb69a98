/*
 * Turns message status updates from the loyalty screen into toasts.
 */
package loyalty.actions

import android.widget.Toast
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import app.loyalty5.MessageStatus

class LoyaltyToastHandler(
	private val activity: LoyaltyActivity
) : (MessageStatus) -> Unit {

	override fun invoke(status: MessageStatus) {
		// Loading, and any status other than Fail or Success, shows nothing. Both shown cases use
		// that subtype's own message with LENGTH_LONG.
		if (status !is MessageStatus.Loading) {
			if (status is MessageStatus.Fail) {
				Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show()
			} else if (status is MessageStatus.Success) {
				Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show()
			}
		}
	}
}
