/*
 * Draws a draggable floating banner pinned to the bottom-end corner of the available space, with a
 * close icon at its top-end. The image URL picks the renderer: a URL ending in json plays as a
 * looping Lottie animation, and anything else loads through Coil's AsyncImage. Drag offsets live
 * in remembered state, so the position survives recomposition. The offsets are clamped so the
 * banner moves only up and left from its start corner, by at most the box's width and height.
 * Tapping the visual reports data.image to onClick, and tapping the close icon calls onDismiss.
 */
package app.cart.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.customer.address.FloatingButtonModel
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendavel.shop.R
import kotlin.math.roundToInt

@Composable
fun showBanner(data: FloatingButtonModel, modifier: Modifier = Modifier, onClick: (String) -> Unit = {}, onDismiss: () -> Unit = {}) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val screenWidth = constraints.maxWidth
        val screenHeight = constraints.maxHeight

        // bottomMargin is a percentage of the available height
        val bottomMarginInPx = data.bottomMargin * screenHeight / 100

        var offsetX by remember { mutableStateOf(0f) }
        // The start offset is negative because the Box is aligned to BottomEnd, so a negative y
        // lifts it above the bottom edge; for example, bottomMargin 10 on a 2000 px height gives
        // -200 px. remember has no keys, so a later change in bottomMargin or height does not move
        // the banner.
        var offsetY by remember { mutableStateOf(-bottomMarginInPx.toFloat()) }

        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .wrapContentSize()
                .align(Alignment.BottomEnd)
                .pointerInput(Unit) {
                    // change.consume() keeps the drag from also reaching parent gesture handlers.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // Zero is the bottom-end corner, so the clamp to [-width, 0] and [-height,
                        // 0] lets the banner go left and up but never past the right or bottom
                        // edge; for example, dragging 50 px right from offsetX 0 stays at 0.
                        offsetX = (offsetX + dragAmount.x).coerceIn(-screenWidth.toFloat(), 0f)
                        offsetY = (offsetY + dragAmount.y).coerceIn(-screenHeight.toFloat(), 0f)
                    }
                }
        ) {
            // takeLast(4) followed by endsWith("json") matches only URLs whose last four
            // characters are json, such as ".../anim.json"; a string shorter than four characters
            // is checked whole.
            val extension = data.image.takeLast(4)
            if (extension.endsWith("json")) {
                // composition.value stays null until the animation has loaded from the URL.
                val composition = rememberLottieComposition(LottieCompositionSpec.Url(data.image))
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier
                        .size(100.dp)
                        .padding(end = 8.dp)
                        .clickable { onClick(data.image) },
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Crop
                )
            } else {
                AsyncImage(
                    model = data.image,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(80.dp)
                        .align(Alignment.Center)
                        .aspectRatio(1f)
                        .clickable { onClick(data.image) },
                    contentScale = ContentScale.Crop
                )
            }

            // The close icon is declared after the image, so it draws on top of it; its bottom
            // padding falls inside the 30 dp size and shrinks the drawn icon.
            Image(
                painter = painterResource(id = R.drawable.ic_close_circle_gray),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .height(30.dp)
                    .width(30.dp)
                    .padding(bottom = 16.dp)
                    .clickable { onDismiss() }
            )
        }
    }
}
