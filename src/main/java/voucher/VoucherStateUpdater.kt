/*
 * Replaces the held terms model with a copy whose isTncExpand matches the argument, so observers
 * see a new value.
 */
package voucher

import androidx.compose.runtime.MutableState
import app.ui.model.VoucherTermsConditionUiModel

class VoucherStateUpdater(
    private val stateHolder: MutableState<VoucherTermsConditionUiModel>
): (Boolean) -> Unit{
    override fun invoke(isExpanded: Boolean) {
        val value = stateHolder.value
        stateHolder.value = value.copy(isTncExpand = isExpanded)
    }
}
