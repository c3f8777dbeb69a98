package app.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Runs [block] once when the caller enters the composition; it is cancelled when the caller leaves. */
@Composable
fun LaunchOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}
