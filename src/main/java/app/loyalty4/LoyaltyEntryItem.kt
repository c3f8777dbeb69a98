/*
 * Renders one loyalty section inside a list scope by passing its state and callbacks to
 * LoyaltySection. Most constructor values go through unchanged. The one exception is onWidget,
 * which is handed to a TieringWidgetCallback built together with this section. The caller creates
 * one instance per entry with its list position and then calls it with the scope.
 */
package app.loyalty4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import app.loyalty.model.WidgetUiModel
import app.loyalty5.LoyaltyTierState
import c0.d_2
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import app.collections.a_2
import loyalty.LoyaltySection
import ui.model.ProductUiModel
import widget.type.WidgetType

internal class LoyaltyEntryItem(
    private val index: Int,
    private val sections: a_2<WidgetUiModel>,
    private val section: WidgetUiModel,
    private val loyaltyUiState: LoyaltyUiState,
    private val titleCrm: Int?,
    private val subtitleCrm: Int?,
    private val cartModifyState: LoyaltyTierState,
    private val onTextChanged: (String) -> Unit,
    private val onCartModify: (CartModifyModel, Loyalty) -> Unit,
    private val onItemSelected: (ProductUiModel, WidgetType, String, Int) -> Unit,
    private val onToggle: (Boolean, Int) -> Unit,
    private val onValueChanged: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
    private val tierItems: a_2<TierItemUiModel>,
    private val onWidget: (Int, ProductUiModel, WidgetType, String) -> Unit,
) {
    /**
     * Running the body under with(collectionScope) makes the scope the receiver for the
     * LoyaltySection call, so that call can use members of d_2. The value of invoke is whatever
     * LoyaltySection returns.
     */
    @Composable
    operator fun invoke(
        collectionScope: d_2,
    ) = with(collectionScope) {
        // The padding check compares index with sections.size - 1, so index must be a position in
        // this same sections list. An index taken from a filtered or reordered list would put the
        // extra space on the wrong entry, or on none.
        LoyaltySection(
            // The last section gets extra space below it
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp.takeIf { index == sections.size - 1 } ?: 0.dp),
            loyaltyUiState = loyaltyUiState,
            title = section.title,
            titleCrm = titleCrm,
            subtitleCrm = subtitleCrm,
            cartModifyState = cartModifyState,
            onTextChanged = onTextChanged,
            onCartModify = onCartModify,
            onWidgetClickCallback = TieringWidgetCallback(
                onWidget = onWidget,
                section = section,
            ),
            onItemSelected = onItemSelected,
            onToggle = onToggle,
            onValueChanged = onValueChanged,
            tierItems = tierItems,
        )
    }
}
