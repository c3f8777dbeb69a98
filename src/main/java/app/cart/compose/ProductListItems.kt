/*
 * Renders the banner image at one index of the cart list inside a clickable box. Visibility
 * changes are written into shared selection state, and clicks report the image and its position to
 * openWebViewAction. The entry at the index must be a BannerImageItem. A spacer follows every
 * image except the last of the banner's images.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dlp.ui.BannerImageItem
import app.dlp.ui.BannerImageUiModel
import app.collections.CartListItems
import app.modifier.trackVisibility
import coil.compose.AsyncImage

class ProductListItems(val listItems:CartListItems,val ctx: Context,val selectedIndex: MutableState<Boolean>,
val selectCommand: MutableState<MutableMap<Int, Boolean>>, val dynamicChannels: BannerImageUiModel, val openWebViewAction: (Int, BannerImageItem) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // This unchecked cast throws for any other entry type.
        val item = listItems[index] as BannerImageItem
        val context = ctx
        // The callback given to trackVisibility writes the reported flag to selectedIndex and,
        // under this index, into selectCommand's map.
        val visibilityModifier = Modifier.trackVisibility(
            context,
            remember(selectedIndex, selectCommand, index) {
                SelectionToggleAction(index, selectedIndex, selectCommand)
            }
        )
        // Keyed on banner, item and callback, so the same click action survives recomposition
        // while they are unchanged.
        val onClick = remember(dynamicChannels, item, openWebViewAction) {
            ItemSelectAction(dynamicChannels, item, openWebViewAction)
        }
        Box(modifier = visibilityModifier.clickable(onClick = onClick)) {
            // A placeholder resource of -1 means the image has no placeholder.
            if (item.placeholder != -1) {
                // With a placeholder the image is drawn unscaled; without one it is scaled to fill
                // its height.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(item.width, item.height),
                    placeholder = painterResource(item.placeholder),
                    contentScale = ContentScale.None
                )
            } else {
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(item.width, item.height),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
        // With 3 images, indexes 0 and 1 get a spacer that is 14 dp wide (7 dp on each side) and
        // index 2 gets none.
        if (index != dynamicChannels.images.size - 1) {
            Spacer(modifier = Modifier.padding(horizontal = 7.dp))
        }
    }
}
