package app.cart2

import androidx.compose.runtime.MutableState
import app.ui.model.ProductUiModel

/** Stores the cached int value (or 0 when null) and notifies the parent. */
class ConfigIntUpdater(private val onChange: (ProductUiModel) -> Unit, private val config: ProductUiModel, private val intState: MutableState<Int>) : (Int?, Int?) -> Unit { override fun invoke(first: Int?, second: Int?) { intState.value = second ?: 0; onChange(config.copy(productStock = intState.value)) } }
