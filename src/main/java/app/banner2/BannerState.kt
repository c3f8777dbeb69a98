package app.banner2

import android.content.Context
import android.content.Intent
import app.banner.model.BannerData
import app.base.BaseState
import t1.OrderIntents

/**
 * Exposes a [banner] and its [modifier].
 */
interface BannerState : BaseState {
    /**
     * Non-null, so every BannerState carries banner data alongside its modifier.
     */
    val banner: BannerData
    val modifier: OrderIntents

    /** The detail page of order [orderId]. */
    fun createIntent(context: Context, orderId: Int): Intent
}
