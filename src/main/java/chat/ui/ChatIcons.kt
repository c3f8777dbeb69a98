/*
 * Holds slot lambdas shared across chat composables: a spinner shown while a Coil subcompose image
 * is loading, and a send icon tinted with the primary color. Because they live in an object, each
 * lambda is created once and reused.
 */
package chat.ui

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.AppColors
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.fendavel.shop.R

object ChatIcons {
  val imageLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    {
      CircularProgressIndicator()
    }

  val sendIconContent: @Composable () -> Unit =
    {
      Icon(
        imageVector = Icons.Filled.Send,
        contentDescription = stringResource(id = R.string.action_send),
        tint = AppColors.primary
      )
    }
}
