/*
 * Draws the subtotal row inside an animated-visibility scope. On the left, a column shows the
 * subtotal label and either a loading placeholder or the price pair, and on the right sits a
 * checkout button. hasDiscount decides whether the placeholder or SubtotalPrice is shown, and
 * flags is passed to the button as its count.
 */
package alerts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import components.LoadingPlaceholder
import theme.AppTheme

internal class SubtotalRowContent(
    private val flags: Int,
    private val onClick: () -> Unit,
    // Changed-flag bits of the enclosing composable.
    private val mask: Int,
    private val changedFlags: Int,
    private val hasDiscount: Boolean,
    private val primaryLabel: String,
    private val secondaryLabel: String,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Box {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 with fill makes the column take all width the button leaves, so longer
                // price text wraps rather than pushing the button out.
                Column(
                    modifier =
                        Modifier
                            .weight(1f, fill = true)
                            .padding(end = 8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.text_subtotal),
                        style = AppTheme.typography.subtotalLabel,
                        color = AppTheme.colors.subtotalLabel,
                    )
                    // While hasDiscount is true, primaryLabel and secondaryLabel are not shown at
                    // all; only the 24 dp rounded placeholder appears under the label.
                    if (hasDiscount) {
                        // Placeholder shown instead of the price.
                        LoadingPlaceholder(
                            RoundedCornerShape(24.dp),
                            Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .height(24.dp),
                        )
                    } else {
                        // primaryLabel is shown as the price and secondaryLabel as the original
                        // price.
                        SubtotalPrice(
                            price = primaryLabel,
                            originalPrice = secondaryLabel,
                        )
                    }
                }
                // The button receives flags as its count and the onClick callback unchanged; it is
                // laid out after the weighted column, so it keeps its own width.
                CheckoutButton(count = flags, onClick = onClick)
            }
        }
    }
}
