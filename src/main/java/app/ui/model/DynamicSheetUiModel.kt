package app.ui.model

import app.cart.model.Cart2
import kotlinx.collections.immutable.ImmutableList
import app.collections.emptyImmutableList

/**
 * Sheet contents start as an empty immutable list beside a default Cart2.
 */
data class DynamicSheetUiModel(
    val productCart: Cart2 = Cart2(),
    val sheetContents: ImmutableList<SheetContent> = emptyImmutableList()
)
