package app.loyalty4

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import theme.AppTheme

object BackIconHolder {

    object BackIconContent {
        /**
         * The picture is resolved on each composition. A null contentDescription leaves it
         * decorative, and the tint comes from the theme.
         */
        val content: @Composable () -> Unit = {
            val resourceToPainter = painterResource(R.drawable.ic_chevron_left_outline)
            Icon(
                painter = resourceToPainter,
                contentDescription = null,
                tint = AppTheme.colors.backIconTint
            )
        }
    }

    /**
     * Callers get the same shared lambda instance on every access.
     */
    val backIcon = BackIconContent.content
}
