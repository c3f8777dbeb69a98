package toast

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

/**
 * A short system toast at the bottom of the screen, raised by the padding's bottom. Callers
 * usually clear their message right after the call, so the toast is fired once and is not tied to
 * the composition. Type 1 is an error and stays longer; any other type is a plain message.
 */
object AppToast {
    @Composable
    fun Show(message: String, type: Int, padding: PaddingValues = PaddingValues()) {
        val context = LocalContext.current
        val bottomPx = with(LocalDensity.current) { padding.calculateBottomPadding().roundToPx() }
        DisposableEffect(message) {
            if (message.isNotBlank()) {
                Toast.makeText(context, message, if (type == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
                    .apply { setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, bottomPx) }
                    .show()
            }
            onDispose { }
        }
    }
}
