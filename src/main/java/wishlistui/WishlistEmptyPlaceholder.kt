package wishlistui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The wishlist body while no favourites are known yet: a blank page.
 */
@Composable
fun WishlistEmptyPlaceholder() {
    Box(Modifier.fillMaxSize())
}
