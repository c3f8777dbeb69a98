/*
 * Holds one composable lambda with receiver u_2 and a c_3 parameter. It ignores both and calls
 * s5.b with fixed arguments.
 */
package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.material.s5
import q6.c_2.b_2.c_3
import q6.u_2

/**
 * Image loading composable.
 */
object ImageLoadingComposables {

    val imagePlaceholder: @Composable u_2.(c_3) -> Unit = {
        s5.b(0.0f, 0, 0, 31, 0L, 0L, currentComposer, null)
    }
}
