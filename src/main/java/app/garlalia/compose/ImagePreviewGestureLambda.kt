/*
 * Pinch-zoom and pan handling for an image preview, packaged as a suspend lambda for a
 * pointer-input modifier. The outer lambda restarts a fresh scope on each gesture; that scope
 * opens a pointer-event scope and runs the tracker, which reads and writes the shared zoom, size
 * and offset states. Zoom is capped at 3 while fingers are down and raised back to 1 on release.
 * Offset is kept within half the overflow of the zoomed content past the anchor.
 */
package app.garlalia.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import kotlin.math.abs
import kotlin.math.max

/**
 * The anchor is the fixed viewport the zoomed content is measured against, and size holds the
 * unzoomed content size; both feed the pan bounds below.
 */
class ImagePreviewGestureLambda(
    private val activity: ImagePreviewActivity,
    private val anchor: Size,
    private val zoom: MutableState<Float>,
    private val size: MutableState<Size>,
    private val offset: MutableState<Offset>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // forEachGesture runs the block again after every gesture ends, so a new tracker is built
        // per gesture with the same shared states.
        scope.forEachGesture {
            ImagePreviewGestureScope(activity, anchor, zoom, size, offset).invoke(this)
        }
    }

    class ImagePreviewGestureScope(
        private val activity: ImagePreviewActivity,
        private val anchor: Size,
        private val zoom: MutableState<Float>,
        private val size: MutableState<Size>,
        private val offset: MutableState<Offset>
    ) : suspend (PointerInputScope) -> Unit {

        override suspend fun invoke(scope: PointerInputScope) {
            scope.awaitPointerEventScope {
                with(
                    ImagePreviewGestureTracker(
                        activity,
                        anchor,
                        zoom,
                        size,
                        offset
                    )
                ) {
                    invoke()
                }
            }
        }

        class ImagePreviewGestureTracker(
            private val activity: ImagePreviewActivity,
            private val anchor: Size,
            private val zoom: MutableState<Float>,
            private val size: MutableState<Size>,
            private val offset: MutableState<Offset>
        ) {

            /**
             * Loops over pointer events from the first down until no pointer is pressed, updating
             * zoom and offset on each event.
             */
            suspend fun AwaitPointerEventScope.invoke() {
                awaitFirstDown()
                while (true) {
                    // The Initial pass lets this handler see each event before descendants, so
                    // consuming it here can keep them from reacting.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    val zoomChange = event.calculateZoom()
                    // Zoom below 1 is allowed mid-gesture and only corrected on release; pinching
                    // past the cap is held at 3.
                    var calcZoom = zoom.value * zoomChange
                    if (calcZoom > 3f) calcZoom = 3f
                    zoom.value = calcZoom
                    // Largest pan that keeps the zoomed image covering the anchor
                    val bounds = Offset(
                        max(0f, size.value.width * zoom.value - anchor.width) / 2,
                        max(0f, size.value.height * zoom.value - anchor.height) / 2
                    )
                    val pan = event.calculatePan()
                    // The pan is scaled by the current zoom, so at zoom 2 a 10px finger move
                    // shifts the offset by 20px.
                    val newX = zoom.value * pan.x + offset.value.x
                    val newY = zoom.value * pan.y + offset.value.y
                    // With width 1000, anchor width 1000 and zoom 2, the x bound is (2000 - 1000)
                    // / 2 = 500, so an offset of 620 is stored as 500.
                    offset.value = Offset(
                        newX.coerceIn(-bounds.x, bounds.x),
                        newY.coerceIn(-bounds.y, bounds.y)
                    )
                    // A one-finger pan pushing past the edge (the unclamped newX reaches the
                    // bound) with no zoom change is left unconsumed, so handlers that see the
                    // event later can act on it.
                    if (abs(newX) < max(
                            0f,
                            size.value.width * zoom.value - anchor.width
                        ) / 2 || zoomChange != 1f
                    ) {
                        event.changes.forEach {
                            it.consume()
                        }
                    }
                    if (event.changes.none { it.pressed }) {
                        // Snaps under-zoom back to 1 once all fingers lift, then ends this gesture
                        // so forEachGesture waits for the next.
                        if (zoom.value < 1f) zoom.value = 1f
                        break
                    }
                }
            }
        }
    }
}
