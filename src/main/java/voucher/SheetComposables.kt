/*
 * Holds one shared composable lambda that draws the 24dp close icon for a bottom sheet. Its null
 * content description marks the icon as decorative, so accessibility services skip it.
 */
package voucher

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

object SheetComposables {
    val closeIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_bottom_sheet),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
