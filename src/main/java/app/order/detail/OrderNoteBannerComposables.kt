/*
 * Shows one note as a neutral alert inside a pager without tabs, padded 16dp on every side.
 */
package app.order.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alert.AlertModel
import app.alert.AlertType
import app.alert.PagerWithoutTabs
import app.display.DeferredAwaiter

@SuppressLint("ComposeContentEmitterReturningValues")
@Composable
internal fun renderNoteBanner(
    modifier: Modifier = Modifier,
    content: String = "",
) {
    // The content is wrapped in a single NEUTRAL AlertModel, so the pager always gets exactly one
    // item. Because the list isn't remembered, it is rebuilt on every recomposition.
    val alerts = arrayListOf(AlertModel(alertType = AlertType.NEUTRAL, content = content))
    // The 16dp padding goes on the caller's modifier, while the pager fills the box's width using
    // a fresh Modifier.
    Box(modifier = modifier.padding(16.dp)) {
        // DeferredAwaiter converts the alert list into the pager's items.
        PagerWithoutTabs(
            modifier = Modifier.fillMaxWidth(),
            data = DeferredAwaiter.toPagerItems(alerts),
        )
    }
}
