package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.payment.view.activity.ViewDetailButton

/**
 * Holds a title, subtitle and modifier so that invoke, inside a composition, renders
 * ViewDetailButton. That composable takes the modifier first, then the title and subtitle.
 */
class PaymentCodeComposable(
    private val title: String,
    private val subtitle: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ViewDetailButton(modifier, title, subtitle)
    }
}
