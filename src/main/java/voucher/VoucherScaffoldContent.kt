/*
 * Lays out the voucher screen as a scaffold. The top bar shows the title and calls onDismiss when
 * closed. The body depends on listState: Error shows only the promo entry section, Success shows
 * the full voucher list, and any other state shows nothing. The other State parameters are read
 * only in the Success branch, so changes to them cause recomposition only while that branch is
 * active.
 */
package voucher

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.activitysheet.SearchBar
import com.fendavel.shop.R
import app.cart.presentation.UiResult
import com.fendavel.shop.feature.cart.view.presentation.VoucherListContract

@Composable
internal fun VoucherScaffoldContent(
    onDismiss: () -> Unit,
    onCodeChange: (String) -> Unit,
    onSubmit: (String, Boolean, String, Boolean, Int) -> Unit,
    onItemAction: (Int, String, Boolean) -> Unit,
    onVoucherSelect: (String, Boolean, String, Boolean, Int) -> Unit,
    onPageChange: (Int, Int) -> Unit,
    onPromoSubmit: (String) -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    listState: State<VoucherListContract>,
    voucherState: State<UiResult>,
    isEnabled: State<Boolean>,
    isApplied: State<Boolean>,
    isInitialState: State<Boolean>,
) {
    Scaffold(
        topBar = {
            SearchBar(title = stringResource(R.string.voucher_title), onClose = { onDismiss() })
        },
    ) {
        // Binding the value to state lets the Success branch pass the smart-cast, typed contract
        // straight to VoucherListContent.
        when (val state = listState.value) {
            is VoucherListContract.Error -> {
                // When the list fails to load, the user can still enter a code manually; all other
                // callbacks are unused on this path.
                EligiblePromoSection(
                    voucherState = voucherState.value,
                    onPromoSubmit = onPromoSubmit,
                )
            }

            is VoucherListContract.Success -> {
                // Several callbacks are renamed on the way down: onSubmit becomes onApply,
                // onItemAction becomes onClick, and onVoucherSelect becomes onLaunch.
                VoucherListContent(
                    enabled = isEnabled.value,
                    state = state,
                    voucherState = voucherState.value,
                    isApplied = isApplied.value,
                    isInitialState = isInitialState.value,
                    onApply = onSubmit,
                    onClick = onItemAction,
                    onPromoSubmit = onPromoSubmit,
                    onPageChange = onPageChange,
                    onCodeChange = onCodeChange,
                    onLaunch = onVoucherSelect,
                    onLoadingChange = onLoadingChange,
                )
            }

            else -> {}
        }
    }
}
