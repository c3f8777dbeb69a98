package app.cart2

import androidx.compose.runtime.MutableState
import app.ui.model.ProductUiModel

/** Marks the cached boolean state as true, resets the int state to 1 and notifies the parent. */
class ConfigBooleanUpdater(private val onChange: (ProductUiModel) -> Unit, private val config: ProductUiModel, private val boolState: MutableState<Boolean>, private val intState: MutableState<Int>) : () -> Unit { override fun invoke() { boolState.value = true; intState.value = 1; onChange(config.copy(productStock = intState.value)) } }
