/*
 * Adapts a three-argument favorite callback to the activity's toggleFavorite and forwards the id
 * and the second flag.
 */
package com.fendavel.shop.feature.home.view.activity

internal class FavoriteToggleHandler(
    private val activity: DynamicChannelActivity
) : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(id: Int, p2: Boolean, isFavorite: Boolean) {
        activity.toggleFavorite(id, p2)
    }
}
