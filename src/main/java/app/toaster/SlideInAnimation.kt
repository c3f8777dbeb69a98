/*
 * A Snackbar callback that runs when the snackbar is shown. It makes the given view visible, then
 * animates the layout up from one height below its resting place while scaling it up from 80% and
 * fading it in from transparent. All three animations use the same short decelerating timing.
 */
package app.toaster

import android.view.View
import app.animation.AnimationSpecs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout

class SlideInAnimation(private val view: View?, private val layout: SnackbarLayout?): Snackbar.Callback() {

    override fun onShown(snackBar: Snackbar?) {
        // Instantly make toaster visible.
        view?.visibility = View.VISIBLE

        // Slide in.
        layout?.translationY = ((layout?.measuredHeight?.toFloat()
            ?: 0.0f) + 0)
        // The starting offset equals the measured height, so the layout begins exactly one height
        // below; a null layout gives 0 and no slide.
        layout?.animate()?.translationY(0.0f)
            ?.setDuration(AnimationSpecs.shortDuration)
            ?.setInterpolator(AnimationSpecs.standardDecelerateInterpolator)
            ?.start()

        // Scale up
        layout?.scaleX = 0.8f
        layout?.scaleY = 0.8f
        layout?.animate()?.scaleX(1.0f)
            ?.setDuration(AnimationSpecs.shortDuration)
            ?.setInterpolator(AnimationSpecs.standardDecelerateInterpolator)
            ?.start()

        layout?.animate()?.scaleY(1.0f)
            ?.setDuration(AnimationSpecs.shortDuration)
            ?.setInterpolator(AnimationSpecs.standardDecelerateInterpolator)
            ?.start()

        // Fade in
        layout?.alpha = 0.0f
        layout?.animate()?.alpha(1.0f)
            ?.setDuration(AnimationSpecs.shortDuration)
            ?.setInterpolator(AnimationSpecs.standardDecelerateInterpolator)
            ?.start()
    }
}
