/*
 * Supplies a composable lambda that draws a fixed 24 by 24 dp close icon with no accessibility
 * description.
 */
package alerts

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import com.fendavel.shop.R

object CloseIconHolder {
    /**
     * Wrapping the call in a lambda lets callers pass it wherever a composable content slot is
     * expected.
     */
    val closeIconContent: @Composable () -> Unit = { CloseIconContent() }

    object CloseIconContent {

        /**
         * The invoke operator lets CloseIconContent() be called like an ordinary composable
         * function.
         */
        @Composable
        operator fun invoke() =
            Icon(
                painter = painterResource(id = R.drawable.ic_ticker_close_dark),
                contentDescription = null,
                modifier = Modifier.size(width = 24.dp, height = 24.dp)
            )
    }

}
