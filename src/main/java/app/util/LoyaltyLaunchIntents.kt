package app.util

import android.content.Context
import android.content.Intent
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import intent.launch.LaunchIntentProvider

/**
 * The loyalty page's launcher: the "Loyalty" region of the merged SdkUtils (which stays out of the
 * build), as the RouteProvider hub hands it out.
 */
class LoyaltyLaunchIntents : LaunchIntentProvider {
    override fun createIntent(context: Context, isSuper: Boolean?): Intent =
        Intent(context, LoyaltyActivity::class.java)
            .putExtra("is_super", isSuper)
}
