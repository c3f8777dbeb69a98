/*
 * Renders the empty-cart screen: an illustration, a title, a secondary hint and a fixed-width
 * primary button, stacked in a full-width column. The top gaps are 100, 20, 4 and 16 dp. The
 * button is the only interactive element and forwards clicks to onStartExplore, which defaults to
 * a do-nothing object so callers can omit it.
 */
package app.cart.ui3

import button.AppButton
import button.ButtonType
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppColors.TextPrimary
import theme.AppColors.TextSecondary
import theme.AppTheme

@Composable
fun EmptyCartView(
    onStartExplore: () -> Unit = NoOpAction
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Both top paddings come before fillMaxWidth and the alignment; the description string is
        // left as given.
        Image(
            painter = painterResource(id = R.drawable.ic_illus_empty_cart),
            contentDescription = "",
            modifier = Modifier.padding(top = 100.dp).fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = R.string.title_cart_empty),
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = TextPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        // Unlike the two elements above, padding comes after fillMaxWidth and align. With top-only
        // padding the width is unchanged, so the text still gets a 4 dp gap above it.
        Text(
            text = stringResource(id = R.string.title_start_choose_product),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = 4.dp),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        // The full-width Box gives BoxScope's align room to centre the 160 dp button horizontally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            AppButton(
                modifier = Modifier.width(160.dp)
                    .align(Alignment.Center)
                    .testTag("btnMulaiExplorer"),
                type = ButtonType.Primary.Filled,
                text = stringResource(id = R.string.action_start_explore),
                onClick = remember(onStartExplore) { { onStartExplore() } }
            )
        }
    }
}

/**
 * As a singleton, the default is the same instance on every call, so the remember key above stays
 * stable.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
