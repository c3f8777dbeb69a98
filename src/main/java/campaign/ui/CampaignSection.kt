package campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.model.PwpCart
import app.cart.presentation.PwpState
import app.cart.presentation.PwpViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import kotlinx.collections.immutable.ImmutableList

/**
 * The cart's purchase-with-purchase offers as a row of [PwpCard]s. The offers are the last list
 * the view model loaded, so they stay on screen while [campaignState] reloads. A locked offer
 * shows its search button only while the cart holds no product of its campaign.
 */
@Composable
fun CampaignSection(
    modifier: Modifier,
    campaignViewModel: PwpViewModel,
    campaignState: PwpState,
    onItemChecked: (Int, Content) -> Unit,
    onAddToCart: (Content) -> Unit,
    onRemoveFromCart: (Int, Content) -> Unit,
    showSelectButton: Boolean = true,
    pwpCarts: ImmutableList<PwpCart>,
    onClick: (Content) -> Unit,
) {
    val contents by campaignViewModel.pwpContents.observeAsState(emptyList())
    if (contents.isEmpty()) return
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(contents) { index, content ->
            PwpCard(
                index = index,
                state = campaignState,
                content = content,
                showButton = showSelectButton && pwpCarts.none { it.pwpCampaignId == content.pwpCampaignId },
                onAdd = onAddToCart,
                onSelect = onRemoveFromCart,
                onAdded = onItemChecked,
                onItemSelect = onClick,
            )
        }
    }
}
