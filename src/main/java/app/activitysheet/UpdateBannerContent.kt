/*
 * Holds two reusable composable slot contents: a 24 by 24 dp close icon with no content
 * description, and an empty slot that draws nothing.
 */
package app.activitysheet

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

object UpdateBannerContent {
    val closeIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_ticker_close_dark), null, Modifier.size(24.dp, 24.dp))
    }

    val emptyContent: @Composable () -> Unit = {}

}
