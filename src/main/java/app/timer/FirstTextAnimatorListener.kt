/*
 * Animator listener that acts only when its animation ends; the start, cancel and repeat callbacks
 * do nothing.
 */
package app.timer

import android.animation.Animator
import com.fendavel.shop.core.design.timer.TimerTextView

class FirstTextAnimatorListener(private val timerView: TimerTextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Rebuilds the first text's layout, then sets firstPosY to 0 and newFirstPosY to minus
        // textHeight (height 40 gives -40) before redrawing.
        timerView.firstStaticLayout =
            TimerTextView.createStaticLayout(timerView.mFirstText, timerView.mTextPaint, timerView.firstTextWidth)
        timerView.firstPosY = 0
        timerView.newFirstPosY = timerView.textHeight * -1
        timerView.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
