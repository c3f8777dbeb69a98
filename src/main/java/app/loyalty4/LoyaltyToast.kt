/*
 * Shows a toast pinned to the bottom of its container, with a message and an optional clickable
 * action label. It stays visible for three seconds, then hides and calls onDismiss. A remembered
 * boolean drives visibility, and a one-shot LaunchedEffect clears it after the delay. Text colors
 * and styles come from ThemeAccess, while the background uses the caller's color at 0.9 alpha.
 */
package app.loyalty4

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import theme.ThemeAccess

/**
 * Toast notification yang tampil selama 3 detik, lalu disembunyikan dan memanggil [onDismiss].
 */
@Composable
fun showToast(
    color: Color,
    errorMessage: String,
    modifier: Modifier = Modifier,
    showAction: Boolean = false,
    actionLabel: String = "Cek",
    onDismiss: () -> Unit = NoOpAction,
    onAction: () -> Unit = NoOpSecondAction
) {
    // remember keeps the flag across recompositions, so it starts true only when the toast first
    // enters composition; once cleared it stays false.
    val visible = remember { mutableStateOf(true) }

    // The Unit key starts the effect once per entry into composition, and changing errorMessage
    // does not restart the timer. If the toast leaves composition before 3000 ms, the coroutine is
    // cancelled and onDismiss is never called.
    LaunchedEffect(Unit) {
        delay(3000L)
        // Clearing the flag triggers a recomposition that removes the Box; onDismiss runs right
        // after.
        visible.value = false
        onDismiss()
    }

    if (visible.value) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)),
                color = color.copy(alpha = 0.9f)
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With weight(1f), the action label is measured first and the message fills
                    // the width that remains, so a long message wraps instead of pushing the label
                    // out.
                    Text(
                        text = errorMessage,
                        modifier = Modifier.weight(1f),
                        color = ThemeAccess.colors.toastTextColor,
                        style = ThemeAccess.typography.toastMessageStyle
                    )
                    // With the default showAction of false, onAction is never attached to anything
                    // clickable.
                    if (showAction) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = actionLabel,
                            modifier = Modifier.clickable(onClick = onAction),
                            color = ThemeAccess.colors.toastTextColor,
                            style = ThemeAccess.typography.toastActionStyle
                        )
                    }
                }
            }
        }
    }
}
