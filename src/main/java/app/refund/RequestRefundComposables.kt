/*
 * Holds shared composable lambdas for the refund request screen: an empty placeholder, a close
 * icon and the reason section title.
 */
package app.refund

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.localizedString
import com.fendavel.shop.R
import theme.ThemeAccess

object RequestRefundComposables {
    /**
     * Draws nothing, for slots that must take a composable but should stay empty.
     */
    val emptyItemLambda: @Composable () -> Unit = { }

    /**
     * A decorative 24 by 24dp close icon with no content description, so accessibility services do
     * not announce it.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }

    /**
     * Runs in a LazyItemScope, so it serves as a list item: a full-width localized refund reason
     * title with 24dp of space below.
     */
    val reasonTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = localizedString(R.string.refund_reason),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            style = ThemeAccess.typography.boldBody1
        )
    }
}
