package app.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Re-invokes divider with the captured arguments.
fun balanceAmountContent(
    modifier: Modifier,
    color: Color,
    alpha: Float
): @Composable () -> Unit = {
    divider(modifier, color, alpha.dp)
}
