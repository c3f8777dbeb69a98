/*
 * Renders the exchanged-coins row in a lazy list item, passing the nullable point count straight
 * to coinsExchangedRow.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.coinsExchangedRow

class OrderPointsSection(
    private val points: Int?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        coinsExchangedRow(
            points = points
        )
    }

}
