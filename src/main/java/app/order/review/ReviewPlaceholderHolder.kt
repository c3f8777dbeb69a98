/*
 * Holds one lambda that shows the review placeholder string in the typography's reviewPlaceholder
 * style. Because it sits in an object, every use shares a single instance.
 */
package app.order.review

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import theme.LocalAppTypography

internal object ReviewPlaceholderHolder {
    val placeholderComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.review_additional_review_placeholder),
            style = LocalAppTypography.current.reviewPlaceholder
        )
    }
}
