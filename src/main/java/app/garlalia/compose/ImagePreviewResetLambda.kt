/*
 * Double-tap zoom stepping for an image preview, written as a pointer-input suspend lambda. Each
 * gesture waits for a first tap, then gives a second tap 500 ms to arrive; if it does, zoom steps
 * to the next level. A timeout does nothing, and forEachGesture starts over.
 */
package app.garlalia.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

class ImagePreviewResetLambda(
    private val zoom: MutableState<Float>,
    private val offset: MutableState<Offset>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.forEachGesture {
            ImagePreviewResetScope(zoom, offset).invoke(this)
        }
    }

    class ImagePreviewResetScope(
        private val zoom: MutableState<Float>,
        private val offset: MutableState<Offset>,
    ) : suspend (PointerInputScope) -> Unit {
        override suspend fun invoke(scope: PointerInputScope) {
            scope.awaitPointerEventScope {
                // The delay object runs inside the pointer-event scope, so its extension invoke
                // gets the scope's awaitFirstDown and withTimeoutOrNull.
                with(ImagePreviewResetDelay(zoom, offset)) {
                    invoke()
                }
            }
        }

        class ImagePreviewResetDelay(
            private val zoom: MutableState<Float>,
            private val offset: MutableState<Offset>,
        ) {
            suspend fun AwaitPointerEventScope.invoke() {
                awaitFirstDown()
                // This is the scope's own timeout; on expiry it returns null and leaves zoom and
                // offset untouched.
                withTimeoutOrNull(500L) {
                    with(ImagePreviewResetAnimation(zoom, offset)) {
                        invoke()
                    }
                }
            }

            class ImagePreviewResetAnimation(
                private val zoom: MutableState<Float>,
                private val offset: MutableState<Offset>,
            ) {

                suspend fun AwaitPointerEventScope.invoke() {
                    awaitFirstDown()
                    // Steps 1 to 2 to 3 and back to 1; any other value rounds to a level, so 1.5
                    // becomes 2 and 2.5 becomes 3.
                    zoom.value = when {
                        zoom.value == 3f -> 1f
                        zoom.value >= 2f -> 3f
                        else -> 2f
                    }
                    // Offset is cleared only on the return to 1, so a pan made at a higher zoom is
                    // kept when stepping up.
                    if (zoom.value == 1f)
                        offset.value = Offset(0f, 0f)
                }
            }
        }
    }
}
