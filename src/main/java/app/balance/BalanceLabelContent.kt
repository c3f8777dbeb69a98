package app.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-invokes ImageWithLabel with the captured arguments.
fun balanceLabelContent(
    modifier: Modifier,
    title: String,
    subtitle: String
): @Composable () -> Unit = {
    ImageWithLabel(modifier, title, subtitle)
}
