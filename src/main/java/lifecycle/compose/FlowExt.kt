package lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Collects values from this [StateFlow] and represents its latest value via [State]
 * with an initial value obtained from [StateFlow.value].
 *
 * This collection is done when the lifecycle of the nearest [LocalLifecycleOwner.current]
 * reaches the [Lifecycle.State.STARTED] state and stops when it falls below that state.
 */
@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> {
    // Starts from the flow's current value, so the first frame shows the latest state instead of a
    // default.
    return LocalLifecycleOwner.current.let { owner ->
        collectAsStateWithLifecycleInternal(
            initialValue = value,
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
            context = EmptyCoroutineContext
        )
    }
}

/**
 * Collects values from this [Flow] and represents its latest value via [State],
 * starting from [initialValue].
 *
 * The [Flow] is collected only while the lifecycle of the nearest [LocalLifecycleOwner.current]
 * is at least STARTED, and collection starts again each time it reaches that state.
 */
@Composable
fun <T> Flow<T>.collectAsStateWithLifecycle(
    initialValue: T,
): State<T> {
    return LocalLifecycleOwner.current.let { owner ->
        collectAsStateWithLifecycleInternal(
            initialValue = initialValue,
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
            context = EmptyCoroutineContext
        )
    }
}

/**
 * Collects this [Flow] into a [State] while [lifecycle] is at least [minActiveState],
 * switching to [context] unless it is empty.
 */
@Composable
fun <T> Flow<T>.collectAsStateWithLifecycleInternal(
    initialValue: T,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
): State<T> {
    // remember keeps one State across recompositions, so initialValue is read only on first
    // composition. Later values for it are ignored.
    return remember { mutableStateOf(initialValue) }.also { flowState ->
        LaunchedEffect(this, lifecycle, minActiveState, context) {
            // Collection is cancelled when the lifecycle drops below minActiveState and restarts
            // from scratch when it returns. The whole effect restarts if the flow, lifecycle,
            // state or context changes.
            lifecycle.repeatOnLifecycle(minActiveState) {
                // An empty context skips withContext and collects on the effect's own dispatcher.
                if (context == EmptyCoroutineContext) {
                    collect { flowState.value = it }
                } else withContext(context) {
                    collect { flowState.value = it }
                }
            }
        }
    }
}
