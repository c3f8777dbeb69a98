/*
 * Lazy-list header for ineligible promos. It shows a localized title only when the promo list has
 * items, followed by a fixed gap.
 */
package voucher

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.model.VoucherUiModel
import com.fendavel.shop.R
import theme.Typography2

class IneligiblePromoHeader(private val promos: List<VoucherUiModel>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The list is read only to decide whether the title appears. Its contents are never used
        // here.
        if (promos.isNotEmpty()){
            val title = stringResource(R.string.ineligible_promo_title)
            Text(
                text = title,
                style = Typography2.regularHeadline
            )
        }
        // The spacer sits outside the check, so the 12dp gap is drawn even when the list is empty
        // and no title appears.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
