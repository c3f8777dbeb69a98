/*
 * Counts down on the how-to screen, publishes elapsed time to the activity, and closes it when
 * time runs out.
 */
package loyalty.actions

import android.os.CountDownTimer
import com.fendavel.shop.feature.loyalty.view.HowToActivity

class HowToCountdownTimer(
	private val activity: HowToActivity,
	millisInFuture: Long,
	countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

	override fun onTick(remaining: Long) {
		// With countDownMillis 5000 and 3000 ms remaining, elapsedState becomes 2000.
		activity.elapsedState.value = activity.countDownMillis - remaining
	}

	override fun onFinish() {
		activity.finish()
	}
}
