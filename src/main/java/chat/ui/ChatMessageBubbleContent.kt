/*
 * Draws a chat bubble's image inside the given padding: a bundled drawable in inspection mode,
 * otherwise the bubble text loaded by Coil as the image model. The class is called like a
 * composable function, so the text is fixed when it is built and only the padding varies per call.
 */
package chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R

class ChatMessageBubbleContent(
        private val text: String
    ) {

        @Composable
        operator fun invoke(padding: PaddingValues) {
            Box(modifier = Modifier.padding(padding)) {
                // Previews cannot load remote images, so a bundled drawable is shown instead
                if (LocalInspectionMode.current) {
                    Image(
                        painter = painterResource(R.drawable.ic_astro_thinking),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(8.dp),
                    )
                } else if (text.isNotEmpty()) {
                    // Reached only outside inspection mode and with non-empty text, which is used
                    // as the image request; an empty text leaves the padded box with no image and
                    // no loading indicator.
                    SubcomposeAsyncImage(
                        model = text,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(8.dp),
                        loading = bubbleLoadingPlaceholder,
                        contentScale = ContentScale.b,
                    )
                }
            }
        }
    }
