/*
 * Draws a label on the label background colour, with the index in parentheses appended when it is
 * not zero.
 */
package section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A caller's modifier replaces the default 16dp horizontal padding.
 */
@Composable
fun LabelWithIndex(
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
    text: String = "",
    index: Int = 0,
) {
    // Padding comes before background, so the 8dp top gap stays uncoloured; "Items" with index 3
    // shows "Items(3)", with 0 just "Items".
    Text(
        modifier = modifier
            .padding(top = 8.dp)
            .background(AppTheme.colors.labelBackground),
        text = text + if (index != 0) "($index)" else "",
        style = AppTheme.typography.labelText,
    )
}
