package app.style

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import app.theme.TopBarStyle

/** Gives the window's status bar the background colour of [style], so it joins the top bar. */
@Composable
fun ApplyStyle(style: TopBarStyle) {
    val view = LocalView.current
    SideEffect {
        (view.context as? Activity)?.window?.statusBarColor = style.background.toArgb()
    }
}
