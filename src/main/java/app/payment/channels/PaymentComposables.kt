/*
 * Defines shared composable lambdas for the payment screens. One shows the dark ticker close
 * drawable with two 24.dp values, and one passes the palette's divider colour with 1f and 8.dp.
 * The three image lambdas, for placeholder, error and success, have identical bodies, each calling
 * s5.b().
 */
package app.payment.channels

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c0.d_2
import com.fendavel.shop.R
import palette.ColorPalette
import app.material.s3_2
import app.material.s5
import app.material.t1_2
import q6.u_2
import q6.c_2.b_2.c_3

val CloseIconComposable: @Composable () -> Unit = {
    s3_2.a(
        f2.d_2.a(R.drawable.ic_ticker_close_dark),
        null,
        f_2.p(Modifier, 24.dp, 24.dp)
    )
}

val DividerComposable: @Composable d_2.() -> Unit = {
    t1_2.a(
        f_2.f(Modifier, 1f),
        ColorPalette.dividerColor,
        8.dp
    )
}

val ImagePlaceholderComposable: @Composable u_2.(c_3) -> Unit = {
    s5.b()
}

val ImageErrorComposable: @Composable u_2.(c_3) -> Unit = {
    s5.b()
}

val ImageSuccessComposable: @Composable u_2.(c_3) -> Unit = {
    s5.b()
}
