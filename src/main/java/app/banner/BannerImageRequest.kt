package app.banner

import a7.h
import android.content.Context
import com.fendavel.shop.data.campaign.model.BannerDataModel
import androidx.compose.runtime.State

// Banner Image Request
class BannerImageRequest(
    @JvmField val context: Context,
    @JvmField val bannerState: State<BannerDataModel>
) : Function0<Any> {
    override fun invoke(): Any {
        // The URL is read from bannerState on every call, not captured at construction.
        val url = bannerState.value.newBannerImageUrl.url
        // Builder's data field is set directly, then the request is built
        val builder = h.a_2(context)
        builder.c = url
        return builder.a()
    }
}
