package app.payment.ui2

import androidx.compose.runtime.Composable
import app.material.s5
import q6.c_2
import q6.u_2

// Loading content for a SubcomposeAsyncImage
internal val composableContent: @Composable u_2.(c_2.b_2.c_3) -> Unit = {
    s5.b()
}
