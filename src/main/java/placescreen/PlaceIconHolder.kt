/*
 * Holds one reusable composable lambda that draws the location drawable as a tinted 24 by 24 dp
 * icon.
 */
package placescreen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import app.functional2.x_2

object PlaceIconHolder {
    /**
     * The 12 dp start padding sits outside the 24 dp box, and the empty content description gives
     * the icon no accessibility text.
     */
    val locationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_location),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 12.dp)
                .width(24.dp)
                .height(24.dp),
            tint = x_2.j
        )
    }
}
