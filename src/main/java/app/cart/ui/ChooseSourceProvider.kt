/*
 * Supplies one of two cart lists chosen by a condition fixed at construction, so every call
 * returns the same list.
 */
package app.cart.ui

import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.ImmutableList

class ChooseSourceProvider(
    private val condition: Boolean,
    private val ifTrue: ImmutableList<CartUiModel>,
    private val ifFalse: ImmutableList<CartUiModel>
) : () -> ImmutableList<CartUiModel> {
    override fun invoke(): ImmutableList<CartUiModel> {
        return if (condition) ifTrue else ifFalse
    }
}
