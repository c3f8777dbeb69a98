package effect

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

/** Runs [onResume] each time the composition's lifecycle owner resumes. */
@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) onResume()
    }
}
