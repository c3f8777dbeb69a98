/*
 * Holds composable lambdas as object properties, created once when the object initializes, so
 * every caller gets the same instances.
 */
package loyalty.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppTheme

internal object LoyaltySingletons {
    /**
     * A null contentDescription marks the 24 by 24 dp close icon as decorative for accessibility
     * services.
     */
    val closeIconContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_ticker_close_dark), null, Modifier.size(24.dp, 24.dp)) }
    /**
     * The LazyItemScope receiver means this can only be invoked inside a lazy list item.
     */
    val recommendationTitleContent: @Composable LazyItemScope.() -> Unit = { Text(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp),
        text = stringResource(R.string.label_recomendation_for_you),
        style = AppTheme.typography.title
    ) }
}
