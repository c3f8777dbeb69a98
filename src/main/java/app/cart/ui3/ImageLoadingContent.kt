/*
 * Holds a slot lambda that ignores its receiver and argument and only calls s5.b().
 */
package app.cart.ui3

import androidx.compose.runtime.Composable
import app.material.s5
import q6.c_2
import q6.u_2

private val imageLoadingSlot: @Composable u_2.(c_2.b_2.c_3) -> Unit =
    { s5.b() }
