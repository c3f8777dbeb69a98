/*
 * Lazy-list item that draws a text-style icon button for collapsing or expanding the voucher list.
 * The click handler is built from the toggle callback, the vouchers and the eligibility
 * configuration. The arrow content and the accessibility label both depend on the two visibility
 * flags.
 */
package voucher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import button.ButtonStyle
import app.session.IconButton
import app.ui.model.EligibleConfigurationUiModel
import app.ui.model.VoucherUiModel
import com.fendavel.shop.R

class VoucherToggleItem(
    private val hideVoucher: Boolean,
    private val showAllVoucher: Boolean,
    private val onToggle: (Int, Int) -> Unit,
    private val vouchers: List<VoucherUiModel>,
    private val callbacks: EligibleConfigurationUiModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // hideVoucher is checked first, so if both flags are true the hide label is used. If
        // neither flag is true, the content description is empty.
        val contentDescription = when {
            hideVoucher -> stringResource(R.string.hide_voucher)
            showAllVoucher -> stringResource(R.string.show_all_voucher)
            else -> ""
        }
        // A new click handler and content object are created on every recomposition of this item.
        IconButton(
            onClick = ListSizeCallback(
                applyAction = onToggle,
                vouchers = vouchers,
                callbacks = callbacks
            ),
            style = ButtonStyle.Text.Default,
            content = ArrowIconRow(
                hideVoucher = hideVoucher,
                showAllVoucher = showAllVoucher
            ),
            contentDescription = contentDescription
        )
    }
}
