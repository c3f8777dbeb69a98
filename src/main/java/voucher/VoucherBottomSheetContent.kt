/*
 * Wraps the voucher bottom sheet around VoucherRevampScreen. It shows the model held in sheetState
 * and reuses one VoucherStateUpdater per sheetState instance across recompositions.
 */
package voucher

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.model.VoucherTermsConditionUiModel

internal class VoucherBottomSheetContent(
    private val onDismiss: () -> Unit,
    private val onCodeChange: (String) -> Unit,
    private val sheetState: MutableState<VoucherTermsConditionUiModel?>,
) {
    /**
     * As a ColumnScope extension, this can only be invoked from inside a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        VoucherRevampScreen(
            voucherTermsConditionUiModel = sheetState.value,
            onDismiss = onDismiss,
            onPromoSubmit = onCodeChange,
            updateTncUiModel = remember(sheetState) { VoucherStateUpdater(sheetState) },
        )
    }

}
