/*
 * Shared composable for a loading slot that ignores both arguments and only calls s5.b.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import app.material.s5

object ImageLoadingLambdas {
    val loadingIndicatorLambda: @Composable (q6.u_2, q6.c_2.b_2.c_3) -> Unit = { _, _ ->
        s5.b()
    }
}
