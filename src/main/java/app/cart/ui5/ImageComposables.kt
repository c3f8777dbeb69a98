/*
 * The async-image loading lambda is built once when the object loads and is shared by every
 * caller. It draws an ImageSpacers indicator using f_2.o(Modifier, 24).
 */
package app.cart.ui5

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import loading.ImageSpacers
import q6.c_2
import q6.u_2

// Cached loading content for an async image
internal object ImageComposables {
    val cachedImageLambda: @Composable u_2.(c_2.b_2.c_3) -> Unit = {
        ImageSpacers.indicator(Modifier.then(f_2.o(Modifier, 24)))
    }
}
