/*
 * Turns a quantity into a call to f_2.c with the view model's viewModelScope, t0_2.b, 0, an
 * UpdateQuantityContinuation for that view model, and 2.
 */
package app.product.kitchen

import androidx.lifecycle.viewModelScope
import app.velvivel.viewmodel.ProductModifierViewModel
import app.velvivel.viewmodel.UpdateQuantityContinuation
import app.coroutines.f_2
import app.coroutines.t0_2
import t1.c_2

class LaunchSelectionAction(
    private val viewModel: ProductModifierViewModel,
) : (Int) -> Unit {
    /**
     * The quantity goes through c_2.d0 before it reaches the continuation, and the result of f_2.c
     * is dropped so invoke returns Unit.
     */
    override fun invoke(quantity: Int) = f_2.c(
        viewModel.viewModelScope,
        t0_2.b,
        0,
        UpdateQuantityContinuation(
            viewModel = viewModel,
            quantity = c_2.d0(quantity),
            null,
        ),
        2,
    ).let { Unit }
}
