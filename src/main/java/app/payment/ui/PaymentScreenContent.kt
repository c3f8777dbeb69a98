/*
 * A thin composable that passes the title and the items string straight to ReasonDropdown.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.payment.view.activity.ReasonDropdown

@Composable
fun PaymentScreenContent(
    title: String,
    items: String,
) {
    ReasonDropdown (title, items)
}
