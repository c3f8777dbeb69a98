package app.banner2

import app.banner.model.BannerData
import app.base.BaseState
import t1.c_2

/**
 * Exposes a [banner] and its [modifier].
 */
interface BannerState : BaseState {
    /**
     * Non-null, so every BannerState carries banner data alongside its modifier.
     */
    val banner: BannerData
    val modifier: c_2
}
