/*
 * Holds two stateless composable slots used by SuggestProductScreen: a close icon with a fixed
 * tint, and a label whose text comes from string resources.
 */
package filtersheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

object SuggestComposables {
    /**
     * Fills whatever bounds its parent gives it; the suggest screen's IconButton fixes those at 16
     * dp.
     */
    val closeIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            tint = Color(0xFF2E3137),
        )
    }

    val productNameLabelSlot: @Composable () -> Unit = {
        Text(text = stringResource(R.string.product_name_label))
    }
}
