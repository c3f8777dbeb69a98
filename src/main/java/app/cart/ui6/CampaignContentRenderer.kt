/*
 * Renders the campaign section as one lazy-list item. On each composition it builds a full-width
 * modifier with the theme's section background and turns pwpCarts into an immutable list. It
 * remembers three callback objects, each keyed on the values it captures, so they are rebuilt only
 * when those change. All of these go to CampaignSection with the select button shown.
 */
package app.cart.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cart.model.CartUIModel
import app.cart.presentation.PwpState
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartViewModel
import app.display.DeferredAwaiter
import campaign.ui.CampaignSection
import com.fendavel.shop.data.campaign.network.model.response.Content
import kotlinx.collections.immutable.persistentListOf
import theme.ThemeAccess

class CampaignContentRenderer(
    private val campaign: CartUIModel,
    private val campaignState: PwpViewModel,
    private val campaignActions: PwpState,
    private val selectedIds: MutableState<Set<Int>>,
    private val onItemSelected: (Int, Content) -> Unit,
    private val flags: Int,
    private val onItemAdded: (Int, Content) -> Unit,
    private val cartViewModel: SuperCartViewModel,
    changed: Int,
    private val onItemRemoved: (Int, Content) -> Unit,
    private val onClick: (Content) -> Unit,
    private val modifiers: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val fullWidth = Modifier.fillMaxWidth().background(ThemeAccess.instance.current.sectionBackground)
        // A null pwpCarts becomes an empty persistent list, so CampaignSection never gets null
        // here.
        val pwpCarts =
            campaign.pwpCarts?.let { pwpCarts ->
                DeferredAwaiter.toImmutableList(pwpCarts)
            } ?: persistentListOf()
        // Keyed on both captured values, since a changed selection state or callback would
        // otherwise keep the old wrapper.
        val onItemChecked =
            remember(selectedIds, onItemSelected) {
                CloseResultFunction(
                    selectedIds = selectedIds,
                    onItemSelected = onItemSelected,
                )
            }
        // The key includes campaign because AddCartAction captures it and reads its
        // totalPriceQuickmart when clicked. Without that key, a new campaign would keep the
        // previous instance and its price.
        val onAddToCart =
            remember(onItemAdded, cartViewModel, campaign) {
                AddCartAction(
                    cartViewModel = cartViewModel,
                    product = campaign,
                    onQuantityChanged = onItemAdded,
                )
            }
        // Only the removal callback is captured, so it is the only key.
        val onRemoveFromCart =
            remember(onItemRemoved) {
                ContentUpdateAdapter(
                    onContentChanged = onItemRemoved,
                )
            }
        // The names cross over here: the PwpViewModel field goes in as campaignViewModel, and the
        // PwpState field goes in as campaignState.
        CampaignSection(
            modifier = fullWidth,
            campaignViewModel = campaignState,
            campaignState = campaignActions,
            onItemChecked = onItemChecked,
            onAddToCart = onAddToCart,
            onRemoveFromCart = onRemoveFromCart,
            showSelectButton = true,
            pwpCarts = pwpCarts,
            onClick = onClick,
        )
    }
}
