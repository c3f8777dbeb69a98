package app.activitysheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Invoking this draws a 16dp-padded LazyColumn whose items come from LabelListContent.
 */
class LabeledColumnComposable (
    private val itemIndex: Int,
    private val onClick: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val label: kotlinx.collections.immutable.ImmutableList<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // The list content is rebuilt only when the index, the list or its callbacks change
            LazyColumn(
                content = remember(itemIndex, label, onSelect, onClick) {
                    // itemIndex is a remember key, so a new itemIndex alone rebuilds the
                    // content.
                    LabelListContent(itemIndex, onClick, onSelect, label)
                }
            )
        }
    }
}
