/*
 * Lays out itemCount items row by row in a grid of equal-width cells, calling content with each
 * item's index.
 */
package app.ui.grid2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * columns must be positive, because itemCount.mod(0) throws an ArithmeticException.
 */
@Composable
fun LayoutGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit,
) {
    // Number of rows, rounded up so a partial last row is still shown
    val rows = if (itemCount.mod(columns) > 0) itemCount / columns + 1 else itemCount / columns

    Column(modifier = modifier) {
        (0 until rows).forEach { rowIndex ->
            Row(modifier = Modifier) {
                for (i in 0 until columns) {
                    // Row-major index. With 3 columns, row 1 and column 2 give 2 + 1 * 3 = 5.
                    val index = i + rowIndex * columns
                    Box(
                        Modifier
                            .fillMaxWidth(1f)
                            .weight(1f)
                    ) {
                        // Cells past itemCount stay as empty boxes so the others keep their width.
                        // For example, 7 items in 3 columns leave two empty cells in row 2.
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}
