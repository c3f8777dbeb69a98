/*
 * Two composable lambdas: one renders nothing, the other passes the ic_ticker_close_dark drawable
 * through d_2.a to s3_2.a, with null and a Modifier given 24f and 24f by f_2.p.
 */
package app.cart.atcsheet

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import f2.d_2
import app.material.s3_2

internal val placeholderContent: @Composable () -> Unit = {
}

internal val closeIconContent: @Composable () -> Unit = {
    s3_2.a(
        d_2.a(R.drawable.ic_ticker_close_dark),
        null,
        f_2.p(Modifier, 24f, 24f)
    )
}
