package snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The app's snackbar, shown as a screen element. */
object AppSnackbar {
    /** Error type: shown on the error colour; any other type uses the neutral one. */
    const val TYPE_ERROR = 0

    /** Shows [message] in a snackbar at the bottom of the screen, lifted by [padding]. */
    @Composable
    fun Show(message: String, type: Int, padding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.BottomCenter) {
            Snackbar(
                modifier = Modifier.padding(horizontal = 16.dp),
                backgroundColor = if (type == TYPE_ERROR) AppColors.snackbarError else AppColors.snackbarInfo,
            ) {
                Text(text = message)
            }
        }
    }
}

/**
 * A snackbar showing [message] in [type]'s colour; with an [actionLabel] it carries a button that
 * calls [onAction].
 */
@Composable
fun AppSnackbar(
    type: SnackbarType,
    message: String?,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
) {
    Snackbar(
        modifier = Modifier.padding(horizontal = 16.dp),
        backgroundColor = if (type == SnackbarType.Error) AppColors.snackbarError else AppColors.snackbarInfo,
        action = actionLabel?.let { label ->
            { TextButton(onClick = onAction) { Text(text = label, color = AppColors.white) } }
        },
    ) {
        Text(text = message.orEmpty())
    }
}
