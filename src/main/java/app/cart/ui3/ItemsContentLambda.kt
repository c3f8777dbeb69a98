/*
 * Renders one cart row per lazy-list index. It looks up the Loyalty entry at that position and
 * passes it to CartItem with the current preparedFor count and three remembered action objects.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cart.model.CartUIModel
import app.cart.model.Loyalty
import cart.CartViewModel
import kotlin.jvm.internal.Lambda

class ItemsContentLambda(
    private val cartItemList: List<Loyalty>,
    private val state: CartUIModel,
    private val viewmodel: CartViewModel,
    changed: Int,
    private val isVisible: MutableState<Int>,
    private val preparedFor: State<Int>
) : Lambda<Unit>(4),
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        // p2 is the lazy-list index, so it must be below cartItemList.size or this lookup throws.
        val item = cartItemList[p2]
        val count = preparedFor.value

        // Keyed on all three inputs, so the same action instance is reused across recompositions
        // until the state, view model or item changes.
        val editAction = remember(state, viewmodel, item) {
            EditCartItemAction(state, viewmodel, item)
        }
        // Rebuilt only if a different MutableState instance is passed.
        val visibilityToggle = remember(isVisible) {
            VisibilityToggleAction(isVisible)
        }
        val quantityChangeHandler = remember(viewmodel) {
            CartQuantityChangeHandler(viewmodel)
        }

        CartItem(
            count,
            null,
            item,
            editAction,
            null,
            visibilityToggle,
            quantityChangeHandler
        )
    }
}
