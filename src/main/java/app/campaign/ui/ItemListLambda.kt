/*
 * Builds one variant chip per lazy-list index. It looks up the variant, chooses its label and
 * marks it selected when its productId equals selectedId. Clicks pass through a remembered
 * PageSelectAction.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.ui.compose.Chips
import product.pdp.VariantItem2

class ItemListLambda(val items: List<VariantItem2>, val selectedId: Int?, val onItemClick: (VariantItem2) -> Unit, changed: Int, private val showFullName: State<Boolean>) : (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items' bounds.
        val item = items[index]
        // With showFullName true, master "Red" and variant "XL" give the label "Red/XL"; otherwise
        // the label is just "XL".
        val name = if (showFullName.value) "${item.masterVariantName}/${item.variantName}" else item.variantName
        val modifier = Modifier.padding(end = 8.dp)

        // When selectedId is null, no chip is selected.
        val selected = selectedId != null && selectedId == item.productId

        // Keyed on onItemClick and item, so the action is rebuilt only when either changes. The
        // Int argument is ignored.
        Chips.ChipByType(style = Chips.Style.Default, modifier = modifier, selected = selected, label = name, onClick = remember(onItemClick, item) { PageSelectAction({ _: Int -> onItemClick(item) }, item) })
    }

}
