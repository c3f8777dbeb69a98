/*
 * Builds one lazy-list row that hands cart data and four click callbacks to CampaignSection. On
 * each composition it reads the product's pwpCarts as a persistent list. It wraps three of the
 * callbacks in handler objects that remember keeps across recompositions, keyed on their inputs.
 * onClickMain is passed straight through unchanged.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import campaign.ui.CampaignSection
import com.fendavel.shop.data.campaign.network.model.response.Content
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.cart.model.CartUIModel
import cart.CartViewModel
import app.cart.presentation.PwpState
import app.cart.presentation.PwpViewModel
import app.cart.ui6.ContentUpdateAdapter
import theme.ThemeAccess

// Lazy list item content showing the campaign section for a cart entry.
internal class TickerContentItem(
    private val product: CartUIModel,
    private val state: PwpViewModel,
    private val model: PwpState,
    private val chipsRemaining: MutableState<LinkedHashSet<Int>>,
    private val onClickChip: (Int, Content) -> Unit,
    private val onClickChipAlt: (Int, Content) -> Unit,
    private val onItemClick: CartViewModel,
    private val onClickChipSub: (Int, Content) -> Unit,
    private val onClickMain: (Content) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.fillMaxWidth().background(ThemeAccess.colors.background)
        // A null pwpCarts becomes an empty persistent list, so CampaignSection always receives a
        // list.
        val chipItemList = product.pwpCarts?.toPersistentList() ?: persistentListOf()
        // Rebuilt only when chipsRemaining or onClickChip changes; otherwise the same handler
        // instance survives recompositions.
        val chipClick = remember(chipsRemaining, onClickChip) {
            ContentSelectionHandler(onClickChip, chipsRemaining)
        }
        // Keyed on product too, so a different cart entry gets a fresh handler.
        val chipAltClick = remember(onClickChipAlt, product, onItemClick) {
            OnClickChipAltAction(onClickChipAlt, product, onItemClick)
        }
        val chipSubClick = remember(onClickChipSub) {
            ContentUpdateAdapter(onClickChipSub)
        }
        CampaignSection(
            modifier,
            state,
            model,
            chipClick,
            chipAltClick,
            chipSubClick,
            pwpCarts = chipItemList,
            onClick = onClickMain
        )
    }
}
