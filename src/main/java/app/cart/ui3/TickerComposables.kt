/*
 * Two composables render the cart modifier held in CartAttributes.cartModifier inside a Box. Both
 * show its fmt text in italic, ellipsized after three lines, whenever missingRequiredModifier is
 * not true. TickerSection only displays the text. TickerActionBar also adds a tappable edit label,
 * or, when the flag is true, shows only a tappable choose label. Every tap goes to the caller's
 * onTap.
 */
package app.cart.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import app.cart.model.CartAttributes
import theme.ThemeAccess

/**
 * Read-only variant with extra top padding; when the flag is true it renders just the empty Box.
 */
@Composable
fun TickerSection(
    modifier: Modifier = Modifier,
    viewModel: CartAttributes = CartAttributes()
) {
    Box(modifier = modifier) {
        val modifierName2 = viewModel.cartModifier
        // The comparison is against true, so a null cartModifier or a false flag both show the
        // text; only an explicit true hides it.
        if (modifierName2?.missingRequiredModifier != true) {
            Column(
                modifier = Modifier.padding(start = 4.dp, top = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null cartModifier or null fmt falls back to an empty string.
                Text(
                    text = modifierName2?.fmt ?: "",
                    color = ThemeAccess.colors.bodyText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = ThemeAccess.typography.italicLarge
                )
            }
        }
    }
}

@Composable
fun TickerActionBar(
    modifier: Modifier = Modifier,
    viewModel: CartAttributes = CartAttributes(),
    onTap: () -> Unit = {}
) {
    Box(modifier = modifier) {
        val tickerModifier = viewModel.cartModifier
        // Same null-tolerant test as TickerSection: null or false shows the text plus an edit
        // link, true shows only the choose link.
        if (tickerModifier?.missingRequiredModifier != true) {
            Column(
                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = tickerModifier?.fmt ?: "",
                    color = ThemeAccess.colors.bodyText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = ThemeAccess.typography.italicLarge
                )
                // Tapping this label calls onTap, which defaults to a no-op.
                Text(
                    modifier = Modifier.clickable { onTap() },
                    text = stringResource(R.string.edit_modifier),
                    color = ThemeAccess.colors.actionText,
                    style = ThemeAccess.typography.label.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        } else {
            // Padding comes before clickable here, so the padded margin sits outside the tappable
            // area.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp, end = 8.dp)
                    .clickable { onTap() },
                text = stringResource(R.string.choose_modifier),
                color = ThemeAccess.colors.actionText,
                style = ThemeAccess.typography.label.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
