package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * The band that sets the send-as-gift header off from the rows above it, drawn like the cart's
 * other section separators.
 */
@Composable
fun HeaderShadow() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(AppColors.SectionSeparator)
    )
}
