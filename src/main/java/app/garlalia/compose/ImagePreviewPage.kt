/*
 * Shows one attachment as a zoomable, pannable pager page. Pinch gestures move the image through
 * the activity's panOffset and scale it between 1 and 3, a double tap toggles between 1 and 2, and
 * the remembered scale and offset drive a graphics layer whose scale is animated. The image's
 * measured size feeds the pan calculation.
 */
package app.garlalia.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import lazylayout.PagerState
import io.getstream.chat.android.client.models.Attachment
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ImagePreviewPage(
    index: Int,
    activity: ImagePreviewActivity,
    pagerState: PagerState,
    attachments: ImmutableList<Attachment>,
    scope: BoxWithConstraintsScope,
) {
    // index must lie within attachments, since the list lookup throws otherwise.
    val attachment = attachments[index]
    val painter = rememberAsyncImagePainter(model = attachment.imageUrl ?: attachment.thumbUrl ?: "")

    val density = LocalDensity.current
    val maxWidth = with(density) { scope.maxWidth.toPx() }
    val maxHeight = with(density) { scope.maxHeight.toPx() }

    // Container size in pixels, rebuilt on each composition; as the pointerInput key it restarts
    // the transform detector with fresh bounds when the box is resized.
    var size = Size(maxWidth, maxHeight)
    // Starts at zero and is later set by onSizeChanged to the image's laid-out width and height in
    // pixels.
    val halfSize = remember { mutableStateOf(Size(0f, 0f)) }
    val scaleState = remember { mutableStateOf(1f) }
    val offsetState = remember { mutableStateOf(Offset(0f, 0f)) }
    val animatedScale = animateFloatAsState(targetValue = scaleState.value)

    // The ratio is applied only after a successful load, when the intrinsic size is known; a 1200
    // by 800 image gives 1.5.
    val aspectRatioModifier = if (painter.state is AsyncImagePainter.State.Success) {
        Modifier.aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height, true)
    } else {
        Modifier
    }

    // Transformations applied to the image
    val transformedModifier = Modifier.graphicsLayer(
        scaleX = animatedScale.value,
        scaleY = animatedScale.value,
        translationX = offsetState.value.x,
        translationY = offsetState.value.y
    )

    // graphicsLayer changes only the drawing, so onSizeChanged still reports the untransformed
    // layout size.
    val finalModifier = aspectRatioModifier
        .then(transformedModifier)
        .onSizeChanged {
            halfSize.value = Size(
                width = it.width.toFloat(),
                height = it.height.toFloat()
            )
        }
        .pointerInput(size) {
            // Pan is multiplied by this event's zoom, and panOffset computes the new offset from
            // the current offset, the pre-zoom scale and both sizes.
            detectTransformGestures { _, pan, zoom, _ ->
                offsetState.value = activity.panOffset(
                    pan = Offset(pan.x * zoom, pan.y * zoom),
                    offset = offsetState.value,
                    scale = scaleState.value,
                    size = size,
                    halfSize = halfSize.value
                )
                // A product above 3 keeps the previous scale: 2.5 × 1.4 = 3.5 leaves 2.5, while
                // 1.1 × 0.8 = 0.88 snaps up to 1.
                val newScale = scaleState.value * zoom
                if (newScale in 1f..3f) scaleState.value = newScale
                else if (newScale < 1) scaleState.value = 1f
            }
        }
        .pointerInput(Unit) {
            // Keyed on Unit, this detector is installed once; a double tap while zoomed resets
            // scale and offset, otherwise it sets scale 2 and leaves the offset as it is.
            detectTapGestures(
                onDoubleTap = {
                    if (scaleState.value > 1f) {
                        scaleState.value = 1f
                        offsetState.value = Offset(0f, 0f)
                    } else {
                        scaleState.value = 2f
                    }
                }
            )
        }

    Image(
        painter = painter,
        contentDescription = null,
        modifier = finalModifier,
    )

    // Reset zoom and pan once this page is no longer the current one
    if (pagerState.currentPage != index) {
        scaleState.value = 1f
        offsetState.value = Offset(0f, 0f)
    }
}
