/*
 * Two composable label lambdas for a RowScope button slot. Both draw the title as regular body
 * text and differ only in color: white here, blue_6 in ButtonLabel2.
 */
package app.activitysheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.fendavel.shop.R
import androidx.compose.material.Text
import theme.Typography2

/**
 * Draws title in the white color resource with the regular body style, for buttons on a dark fill.
 */
class ButtonLabel(
    private val title: String,
    private val flags: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = title,
            color = colorResource(
                id = R.color.white
            ),
            style = Typography2.regularBody
        )
    }
}

/** Title drawn in the link blue with the regular body style, for buttons on a white fill. */
class ButtonLabel2(
    private val title: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = title,
            color = colorResource(
                id = R.color.blue_6
            ),
            style = Typography2.regularBody
        )
    }
}
