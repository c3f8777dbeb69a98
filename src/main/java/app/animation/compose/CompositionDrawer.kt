/*
 * Draws one Lottie frame into a Compose canvas. It builds a matrix that scales and places the
 * composition, then pushes the settings onto the shared drawable. Dynamic properties are swapped
 * only when the instance changes. The matrix and drawable are reused and reset on each draw.
 */
package app.animation.compose

import android.graphics.Matrix
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.IntSize
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieDynamicProperties
import kotlin.math.roundToInt

/**
 * The onDraw of a Lottie canvas: scales the composition into the canvas by contentScale, places it
 * by alignment and draws the frame at progress(). renderMode is 1 + the RenderMode ordinal.
 * appliedProperties remembers which dynamic properties the drawable holds, so they are swapped
 * only when they change.
 */
class CompositionDrawer(
    private val composition: LottieComposition,
    private val contentScale: ContentScale,
    private val alignment: Alignment,
    private val matrix: Matrix,
    private val drawable: LottieDrawable,
    private val enableMergePaths: Boolean,
    private val renderMode: Int,
    private val dynamicProperties: LottieDynamicProperties?,
    private val outlineMasksAndMattes: Boolean,
    private val applyOpacityToLayers: Boolean,
    private val maintainOriginalImageBounds: Boolean,
    private val clipToCompositionBounds: Boolean,
    private val progress: () -> Float,
    private val appliedProperties: MutableState<LottieDynamicProperties?>
) : (DrawScope) -> Unit {

    /**
     * The suppression allows calls that the compiler would otherwise reject as invisible.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(scope: DrawScope) = scope.drawIntoCanvas { canvas ->
        val bounds = composition.bounds
        val compositionSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
        // For example, Fit with a 200x100 composition in a 400x400 canvas gives scale 2 and a
        // scaled size of 400x200.
        val scale = contentScale.computeScaleFactor(compositionSize, scope.size)
        val scaled = compositionSize * scale
        // With Center, that 400x200 in 400x400 gives offset (0, 100).
        val offset = alignment.align(
            IntSize(scaled.width.roundToInt(), scaled.height.roundToInt()),
            IntSize(scope.size.width.roundToInt(), scope.size.height.roundToInt()),
            scope.layoutDirection
        )
        // Resetting keeps the previous frame's transform from piling up.
        matrix.reset()
        matrix.preTranslate(offset.x.toFloat(), offset.y.toFloat())
        // Translate then preScale makes points scale first and shift after, so the offset stays in
        // canvas pixels.
        matrix.preScale(scale.scaleX, scale.scaleY)

        drawable.enableMergePathsForKitKatAndAbove(enableMergePaths)
        // renderMode must run from 1 to the RenderMode count: 1 selects the first mode, and 0
        // would index -1.
        drawable.renderMode = RenderMode.values()[renderMode - 1]
        drawable.composition = composition
        // The check is by identity, so a different but equal instance still triggers a swap. The
        // old properties are removed before the new ones are added.
        if (dynamicProperties !== appliedProperties.value) {
            appliedProperties.value?.removeFrom(drawable)
            dynamicProperties?.addTo(drawable)
            appliedProperties.value = dynamicProperties
        }
        drawable.setOutlineMasksAndMattes(outlineMasksAndMattes)
        drawable.isApplyingOpacityToLayersEnabled = applyOpacityToLayers
        drawable.maintainOriginalImageBounds = maintainOriginalImageBounds
        drawable.clipToCompositionBounds = clipToCompositionBounds
        // progress() is read at draw time, so a new frame only redraws and does not recompose.
        drawable.progress = progress()
        // The bounds stay at the composition's own size, and the matrix does all the scaling.
        drawable.setBounds(0, 0, bounds.width(), bounds.height())
        drawable.draw(canvas.nativeCanvas, matrix)
    }
}
