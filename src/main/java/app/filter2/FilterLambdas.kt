/*
 * Holds one shared composable lambda, built once through b1.b_2.c with a fixed key. It draws the
 * ic_filter drawable tinted with the theme's primary color, padded by theme sizes.
 */
package app.filter2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import theme.ThemeAccess

object FilterLambdas {
    @JvmField
    var `lambda-1`: b1.a_2 = b1.b_2.c(
        266811292,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // When the changed test and composer.skipping both allow it, the lambda skips to
                // the group end without drawing again.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a2.z_2.i(ThemeAccess, composer)
                    val sizes = ThemeAccess.sizes(composer)
                    // Horizontal padding comes from the theme: regularPadding at the start and
                    // iconEndPadding at the end. Top and bottom padding stay zero.
                    val modifier = androidx.compose.foundation.layout.e_2.j(
                        Modifier,
                        sizes.regularPadding,
                        0.0f,
                        sizes.iconEndPadding,
                        0.0f,
                        10
                    )
                    val painter = f2.d_2.a(R.drawable.ic_filter, composer)
                    l0.s3_2.a(
                        painter,
                        "",
                        modifier,
                        ThemeAccess.colors(composer).primary,
                        composer,
                        56,
                        0
                    )
                }
            }
        },
        false
    )
}
