/*
 * Draws the top bar with the similar-products title string, with a BackPressAction bound to the
 * activity as the back handler.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import resources.StringResources.getString
import app.toolbar.TopNavigationBar as TitleToolbar

class SimilarTitleContent(private val activity: SimilarProductActivity) {

    @Composable
    operator fun invoke() {
        TitleToolbar(
            title = getString(R.string.similar_product_title),
            onBackClick = BackPressAction(activity)
        )
    }
}
