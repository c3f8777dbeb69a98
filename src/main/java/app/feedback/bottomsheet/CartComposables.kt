/*
 * Holds two reusable composable lambdas: one draws nothing, and the other shows the product-name
 * string resource as text.
 */
package app.feedback.bottomsheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R

object CartComposables {
    // Renders nothing
    val placeholderComposable: @Composable () -> Unit = {
    }

    val productNameComposable: @Composable () -> Unit = {
        Text(text = stringResource(R.string.text_product_name))
    }
}
