/*
 * Shows composable content as a bottom sheet over an activity, and lets a composable observe its
 * lifecycle owner's events. showOverlay adds a new ComposeView to the activity's content root and
 * hosts ActivityBottomSheet in it, and dismissing removes that same view. overlayContent registers
 * a CallbackLifecycleObserver and returns an ObserverDisposer so the observer is removed again.
 */
package app.overlay

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.activitysheet.ActivityBottomSheet

@Composable
internal fun overlayContent(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // The observer reads this State, so it calls the latest onEvent without the effect restarting.
    val eventCallback = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner: a new owner disposes the old registration and adds a fresh observer to
    // the new lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycleValue = lifecycleOwner.value.lifecycle
        val observer = CallbackLifecycleObserver(eventCallback)
        lifecycleValue.addObserver(observer)
        ObserverDisposer(lifecycleValue, observer)
    }
}

fun ComponentActivity.showOverlay(
    title: String,
    dismissable: Boolean,
    content: @Composable (onDismiss: () -> Unit) -> Unit,
) {
    val contentView = findViewById<View>(android.R.id.content) as ViewGroup
    val composeView = ComposeView(contentView.context)
    composeView.setContent {
        // Dismissing removes the overlay view from the activity's content root
        val onDismiss = remember { { contentView.removeView(composeView) } }
        ActivityBottomSheet(title, onDismiss, dismissable, content)
    }
    // Added as the last child of the content root, after the content is set.
    contentView.addView(composeView)
}
