package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.Composer
import app.activitysheet.SearchBar

class PwpListContent(private val activity: HomePwpListActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the composer allows it and the changed bits show no change to the
        // inputs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SearchBar(
                null,
                0f,
                "Produk Tebus Murah",
                2,
                null,
                BackPressAction(activity),
                composer,
                3456,
                19
            )
        }
    }
}
