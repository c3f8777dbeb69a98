/*
 * Holds the submit-review button label as a RowScope lambda, which suits a button's content slot.
 * It shows the submit string in AppColors.submitLabel, using the submitLabel style with its weight
 * forced to bold.
 */
package app.order.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import com.fendavel.shop.R
import theme.LocalAppTypography

internal object SubmitReviewButtonHolder {
    val submitButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_submit_review),
            color = AppColors.submitLabel,
            style = LocalAppTypography.current.submitLabel.copy(fontWeight = FontWeight.Bold),
        )
    }
}
