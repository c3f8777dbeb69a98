package app.activitysheet

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import app.material.s3_2

object CloseIconLambdas {
    /**
     * Decorative close icon: contentDescription is null so screen readers skip it, drawn at a
     * fixed 24 by 24.
     */
    val closeIconLambda: @Composable () -> Unit = {
        s3_2.a(
            painter = painterResource(
                id = R.drawable.ic_ticker_close_dark
            ),
            contentDescription = null,
            modifier = f_2.p(
                modifier = Modifier,
                width = 24f,
                height = 24f
            )
        )
    }
}
