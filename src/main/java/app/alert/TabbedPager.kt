package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/** The alert cards of [alerts] (see PagerWithoutTabs) with [content] under them. */
@Composable
fun TabbedPager(modifier: Modifier = Modifier, alerts: ImmutableList<AlertModel>, content: @Composable () -> Unit) {
    Column(modifier = modifier) {
        PagerWithoutTabs(data = alerts)
        content()
    }
}
