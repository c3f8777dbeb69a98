/*
 * Draws only the favorites top bar with a back button. Back taps go through the activity's
 * back-press dispatcher, so any registered back callbacks get the first say.
 */
package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import app.ui.topbar.TopBar

internal class EmptyWishlistContent(private val activity: WishlistActivity) {
    @Composable
    operator fun invoke() {
        TopBar(
            false,
            title =  activity.getString(R.string.text_favorite),
            showBackButton = true,
            endTitle = "",
            backButtonEvent = {
                activity.onBackPressedDispatcher.onBackPressed()
            }) {

        }
    }
}
