/*
 * Renders one row of a lazy list of additional gift products. The item at the index is cast to
 * AdditionalGiftProductModel and drawn by GiftCartItemRow, with an add action bound to listState.
 * A divider follows each row except the one at itemCountSource's last index.
 */
package app.cart2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.collections.a_2
import e1.u_2
import app.ui.model.AdditionalGiftProductModel
import theme.AppTheme

class SendAsGiftItemContent(
    private val items: a_2<*>,
    private val listState: u_2<*>,
    private val itemCountSource: a_2<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The list must hold only AdditionalGiftProductModel; any other element makes the cast
            // throw.
            val model = items[index] as AdditionalGiftProductModel
            val productData = model.productData
            // remember, keyed on listState and model, keeps one action object across
            // recompositions and creates a new one only when either key changes.
            GiftCartItemRow(
                product = productData,
                index = index,
                onAddProduct = remember(listState, model) { AddProductToListAction(listState, model) }
            )
            // No divider after the last item.
            if (index != itemCountSource.lastIndex) {
                Divider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = AppTheme.colors.divider,
                    thickness = 1.dp
                )
            }
        }
    }
}
