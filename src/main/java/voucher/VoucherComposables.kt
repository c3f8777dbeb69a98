/*
 * Shared lazy-list item lambdas that add fixed vertical spacing: spacers of 16dp and 12dp, and a
 * themed 1dp divider.
 */
package voucher

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeColors

object VoucherComposables {
    val spacer16Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    val spacer12Lambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * With 16dp of padding above and below the 1dp line, the divider item takes up 33dp of height
     * in total.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = ThemeColors.divider,
            thickness = 1.dp
        )
    }
}
