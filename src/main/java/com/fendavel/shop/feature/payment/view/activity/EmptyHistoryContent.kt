/*
 * Draws a horizontally centred, full-width column for the empty history item. It shows an
 * illustration padded 24 dp above and 16 dp below, then a bold body line whose text ends with the
 * selected PaymentFilter's title.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess

/***
 * Handles content when there are no history
 */
@Composable
fun LazyItemScope.EmptyHistoryContent(
    query: MutableState<PaymentFilter>
) {
    Column(modifier = Modifier
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.illus_saldo_kosong),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
        )
        // Reading query.value during composition ties this text to the filter, so a filter change
        // recomposes it with the new title.
        Text(
            text = "Belum ada riwayat ${query.value.title}",
            style = ThemeAccess.typography.boldBody1
        )
    }
}
