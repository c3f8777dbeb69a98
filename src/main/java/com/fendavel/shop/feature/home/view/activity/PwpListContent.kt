/*
 * Shows a search bar with a fixed title whose click runs BackPressAction, so tapping it goes back
 * through the activity's dispatcher.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.Composable
import app.activitysheet.SearchBar

class PwpListContent(private val activity: HomePwpListActivity) {
    @Composable
    operator fun invoke() {
        SearchBar(
            text = "Produk Tebus Murah",
            onClick = BackPressAction(activity)
        )
    }
}
