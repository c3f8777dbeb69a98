package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** An image loaded from [url]; nothing is drawn while the url is null. */
@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier)
}
