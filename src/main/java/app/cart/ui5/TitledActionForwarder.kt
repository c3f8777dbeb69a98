/*
 * Forwards position and title to onTitled, preceded by the view model's address id and followed by
 * isExpanded's value, both read when invoked.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.home.viewmodel.HomeViewModel2

internal class TitledActionForwarder(
    private val onTitled: Function4<Int, Int, String, Boolean, Unit>,
    private val viewModel: HomeViewModel2,
    private val isExpanded: MutableState<Boolean>
) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, title: String) {
        onTitled(viewModel.getAddressId(), position, title, isExpanded.value)
    }
}
