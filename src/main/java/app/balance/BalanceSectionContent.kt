package app.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-invokes totalBalance with the captured arguments.
fun balanceSectionContent(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean
): @Composable () -> Unit = {
    totalBalance(modifier = modifier, amount = text, loading = enabled, onClick = onClick)
}
