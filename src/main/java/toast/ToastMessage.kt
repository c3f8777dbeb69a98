package toast

import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * A short message shown once as a platform toast when Show enters the composition (and again when
 * the message changes), so a caller may clear its message right after calling Show. The toast
 * places itself; type (1 for an error), modifier and padding are the caller's styling hints.
 */
object ToastMessage {
    @Composable
    fun Show(message: String, type: Int = 0, modifier: Modifier = Modifier) {
        val context = LocalContext.current
        DisposableEffect(message) {
            if (message.isNotBlank()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            onDispose {}
        }
    }

    @Composable
    fun Show(message: String, type: Int = 0, contentPadding: PaddingValues) =
        Show(message, type, Modifier.padding(contentPadding))
}
