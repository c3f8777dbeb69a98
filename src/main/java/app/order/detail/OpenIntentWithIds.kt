/*
 * Given a BannerState, starts the intent its modifier builds from the activity, oldId, the current
 * id and an empty judulBanner.
 */
package app.order.detail

import app.banner2.BannerState
import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import kotlin.jvm.internal.Lambda

class OpenIntentWithIds(
    private val activity: OrderDetailActivity,
    private val oldId: Int,
    private val id: Int
) : Lambda<Unit>(
    1
), Function1<BannerState, Unit> {
    override fun invoke(p1: BannerState) {
        activity.startActivity(
            p1.modifier.createIntent(
                context = activity,
                oldId = oldId,
                currentId = id,
                judulBanner = "",
            )
        )
    }
}
