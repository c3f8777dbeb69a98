/*
 * Supplies the same crossfade for every content change: the incoming content fades in while the
 * outgoing one fades out, both over 1500 ms, so the two run fully overlapped.
 */
package app.cart.ui5

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object AnimatedContentTransitionProvider : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    /**
     * The scope is never read, so the transform does not depend on which states are switching.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>) =
        fadeIn(
            tween(durationMillis = 1500)
        ) togetherWith
                fadeOut(
                    tween(durationMillis = 1500)
                )
}
