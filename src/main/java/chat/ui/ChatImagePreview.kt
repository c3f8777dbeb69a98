package chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R

/**
 * A chat image on a black full screen, scaled to fit, with a close button at the top start.
 */
@Composable
fun ChatButton(preview: String, onAction: (ChatImagePreviewAction) -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        SubcomposeAsyncImage(
            model = preview,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            loading = { CircularProgressIndicator() },
            contentScale = ContentScale.Fit,
        )
        IconButton(
            onClick = { onAction(ChatImagePreviewAction.OnDismiss) },
            modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
        ) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = Color.White)
        }
    }
}
