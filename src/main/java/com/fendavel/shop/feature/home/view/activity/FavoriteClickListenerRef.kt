/*
 * Adapts a two-argument favorite click to the activity's toggleFavorite and passes both values
 * unchanged.
 */
package com.fendavel.shop.feature.home.view.activity

internal class FavoriteClickListenerRef(
    private val activity: DynamicChannelActivity
) : Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean) {
        activity.toggleFavorite(p1, p2)
    }
}
