package app.payment.ui2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Draws an Icon painted from the drawable resource id, with text used only as its accessibility
 * content description.
 */
@Composable
fun StringResourceText(resourceId: Int, text: String) {
    Icon(
        painter = painterResource(resourceId),
        contentDescription = text
    )
}
