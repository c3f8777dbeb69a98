/*
 * Loads a product image from a URL with Coil's AsyncImage. A placeholder drawable shows while
 * loading and a fallback drawable shows if loading fails. Scaling follows the caller's
 * contentScale.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.fendavel.shop.R

object ProductImage2 {

    @Composable
    fun ProductImage(
        imageUrl: String,
        contentScale: ContentScale,
        modifier: Modifier = Modifier,
    ) {
        // painterResource is composable, so it is resolved here during composition.
        val errorPainter = painterResource(id = R.drawable.ic_image_load_failed)
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier,
            placeholder = painterResource(id = R.drawable.ic_placeholder_product),
            error = errorPainter,
            contentScale = contentScale
        )
    }
}
