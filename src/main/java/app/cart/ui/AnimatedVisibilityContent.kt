package app.cart.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    onClick: () -> Unit
) {
    // Adds 16dp horizontal padding, passes onClick through as the suggest action, and shows no icon.
    EmptyProductState(
        modifier = Modifier.padding(horizontal = 16.dp),
        showIcon = false,
        onSuggest = onClick,
    )
}
