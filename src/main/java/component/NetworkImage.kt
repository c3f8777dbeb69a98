package component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The picture at [url], loaded by Coil. */
@Composable
fun NetworkImage(url: String, contentScale: ContentScale, modifier: Modifier = Modifier) =
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale)
