package app.activitysheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.fendavel.shop.R
import app.material.z9_2
import theme.Typography2

class ButtonLabel(
    private val title: String,
    private val flags: Int
) : @Composable RowScope.() -> Unit {
    /**
     * Title drawn in white with the regular body style; this label sets neither size nor padding.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        z9_2.c(
            text = title,
            color = colorResource(
                id = R.color.white
            ),
            style = Typography2.regularBody
        )
    }
}
