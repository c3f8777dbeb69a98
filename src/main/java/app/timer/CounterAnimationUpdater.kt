/*
 * Copies each animated Int frame into the timer view's counterValue and redraws; non-Int animated
 * values make the cast throw.
 */
package app.timer

import android.animation.ValueAnimator
import com.fendavel.shop.core.design.timer.TimerTextView

class CounterAnimationUpdater(private val timerView: TimerTextView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        timerView.counterValue = animation.animatedValue as Int
        timerView.invalidate()
    }
}
