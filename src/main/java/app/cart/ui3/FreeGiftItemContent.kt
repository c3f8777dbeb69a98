/*
 * Builds a lazy-list item lambda that shows a padded free-gift headline only when the selected
 * gift state has ineligible gifts, and draws nothing otherwise.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.presentation.GwpUiEvent
import com.fendavel.shop.R
import theme.ThemeAccess

fun freeGiftItemContent(
    giftState: GwpUiEvent
): @Composable LazyItemScope.() -> Unit = content@{
    // Callers must pass a Selected state, because any other subtype makes this cast throw when the
    // item composes.
    val itemList = (giftState as GwpUiEvent.Selected).getEligibleGwp.ineligibleGifts

    if (itemList.isNullOrEmpty()) {
        return@content
    }

    val modifier = Modifier
        .padding(start = 16.dp, top = 8.dp, end = 16.dp)

    Text(
        text = stringResource(R.string.free_gift),
        modifier = modifier,
        style = ThemeAccess.typography.regularHeadline,
    )
}
