package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.SnackbarHost
import app.ui.SnackbarType
import app.material.b7_2
import app.material.s6_2

class SnackBarErrorContent(private val navState: b7_2) {
    @Composable
    operator fun invoke(snackBarData: s6_2) {
        val dismissOnClick = remember(navState) { DismissDialogAction(navState) }
        SnackbarHost(type = SnackbarType.Error, message = snackBarData.a(), labelAction = "OK", onClick = dismissOnClick)
    }
}
