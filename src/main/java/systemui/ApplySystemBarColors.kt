package systemui

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import theme.AppColors

/** Paints the status bar in the design system's status-bar colour. */
@Composable
fun ApplySystemBarColors(colors: AppColors) {
    rememberSystemUiController().setStatusBarColor(colors.statusBar)
}
