package app.util2

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/** Lets the screen draw behind the status and navigation bars; its content pads itself for them. */
fun ComponentActivity.windowInsetOuterSetup() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
