/*
 * Copies each animated Int frame into the timer view's currentValue and redraws; non-Int animated
 * values make the cast throw.
 */
package app.timer

import android.animation.ValueAnimator
import com.fendavel.shop.core.design.timer.TimerTextView

class ValueAnimationUpdater(private val timerView: TimerTextView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        timerView.currentValue = animation.animatedValue as Int
        timerView.invalidate()
    }
}
