package app.ui.model

import app.cart.model.Cart
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sheet contents start as an empty immutable list beside a default Cart.
 */
data class DynamicSheetUiModel(
    val productCart: Cart = Cart(),
    val sheetContents: ImmutableList<SheetContent> = persistentListOf()
)
