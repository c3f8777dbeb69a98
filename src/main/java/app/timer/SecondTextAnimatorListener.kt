/*
 * Animator listener that acts only when its animation ends; the start, cancel and repeat callbacks
 * do nothing.
 */
package app.timer

import android.animation.Animator
import com.fendavel.shop.core.design.timer.TimerTextView

class SecondTextAnimatorListener(private val timerView: TimerTextView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Rebuilds the second text's layout, then sets secondPosY to 0 and newSecondPosY to minus
        // textHeight (height 40 gives -40) before redrawing.
        timerView.secondStaticLayout =
            TimerTextView.createStaticLayout(timerView.mSecondText, timerView.mTextPaint, timerView.secondTextWidth)
        timerView.secondPosY = 0
        timerView.newSecondPosY = timerView.textHeight * -1
        timerView.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
