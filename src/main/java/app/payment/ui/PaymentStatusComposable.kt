/*
 * Captures the URL, loading flag and URL callback so that invoke can render PaymentTextSection
 * inside a composition, passing them in the section's own parameter order.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.payment.view.activity.PaymentTextSection

class PaymentStatusComposable(
    private val url: String,
    private val modifier: Modifier,
    private val loading: Boolean,
    private val onResult: (String?) -> Unit
) {
    @Composable
    operator fun invoke() {
        PaymentTextSection(modifier, url, onResult, loading)
    }
}
