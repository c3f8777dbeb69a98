package app.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R

/** The loyalty coin icon at the start of a caption banner. */
object CaptionIcon {
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(R.drawable.ic_loyalty_coin),
            contentDescription = null,
            modifier = modifier,
        )
    }
}
