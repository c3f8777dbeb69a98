/*
 * Renders one voucher row inside a list scope and hands the row its labels, the fraud flag and the
 * policy state. Picking a voucher stores it in targetOptionHolder and sets dialogFlag to true, so
 * whatever reads those two holders handles the selection. Claiming goes straight to onVoucherTap.
 */
package app.loyalty4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.WidgetUiModel
import app.loyalty5.VoucherState
import c0.d_2
import app.collections.a_2
import u0.p1_2
import ui.model.VoucherUiModel

internal class ActionItemRenderer(
    private val index: Int,
    private val items: a_2<WidgetUiModel>,
    private val titleRes: Int?,
    private val subtitleRes: Int?,
    private val actionLabel: String,
    private val loyaltyUiState: LoyaltyUiState,
    private val targetOptionHolder: p1_2<VoucherUiModel?>,
    private val dialogFlag: p1_2<Boolean>,
    private val onVoucherTap: (VoucherUiModel) -> Unit,
    private val carPolicyState: VoucherState,
) {
    @Composable
    operator fun invoke(
        collectionScope: d_2,
    ) = with(collectionScope) {
        // The bottom padding is 8.dp only when index equals items.size - 1. With three items, only
        // index 2 gets the space, and an empty list matches no index.
        LoyaltyVoucherRow(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp.takeIf { index == items.size - 1 } ?: 0.dp),
            titleCrm = titleRes,
            subtitleCrm = subtitleRes,
            label = actionLabel,
            isFraudUser = loyaltyUiState.isUserFraud,
            onItemSelected = { voucher ->
                targetOptionHolder.value = voucher
                dialogFlag.value = true
            },
            onClaim = onVoucherTap,
            settingsUiState = carPolicyState,
        )
    }
}
