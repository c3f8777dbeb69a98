/*
 * Holds shared animation settings in one object: cubic Bezier interpolators built with
 * PathInterpolatorCompat, plus short and medium durations in milliseconds, so animations can reuse
 * the same curves and timings.
 */
package app.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

object AnimationSpecs {
    private val linearInterpolator: Interpolator = PathInterpolatorCompat.create(0F, 0F, 1F, 1F)

    @JvmField
    val standardDecelerateInterpolator: Interpolator = PathInterpolatorCompat.create(0.2f, 0.64f, 0.21f, 1f)

    @JvmField
    val emphasizedInterpolator: Interpolator = PathInterpolatorCompat.create(0.63f, 0.01f, 0.29f, 1f)

    private val emphasizedAccelerateInterpolator: Interpolator = PathInterpolatorCompat.create(0.63f, 0.01f, 0.19f, 1.55f)

    const val shortDuration = 300L

    const val mediumDuration = 400L
}
