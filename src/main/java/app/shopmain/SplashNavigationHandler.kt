/*
 * Builds the ShopMainActivity intent from the splash screen's launch extras and starts it. It does
 * nothing when proceed is false.
 */
package app.shopmain

import android.content.Intent
import com.fendavel.shop.view.activity.ShopMainActivity
import com.fendavel.shop.view.activity.SplashActivity
import java.util.LinkedHashMap

/**
 * Starts ShopMainActivity once `proceed` is true, forwarding the mission id
 * and the deep link found in the launch intent's extras.
 */
class SplashNavigationHandler(
    private val activity: SplashActivity
) : (Boolean) -> Unit {
    override fun invoke(proceed: Boolean) {
        if (proceed) {
            val intentMainShop = Intent(
                activity,
                ShopMainActivity::class.java
            )
            val bundle = activity.intent.extras
            // With no extras, ShopMainActivity starts without a mission_id or applink extra.
            if (bundle != null) {
                val mission = bundle.getString("mission_id")
                if (mission != null && mission.length > 0) {
                    intentMainShop.putExtra("mission_id", bundle.getString("mission_id"))
                }
                val out =
                    LinkedHashMap<String, String>()
                // Copies every extra that reads as a non-empty string. A key whose read throws is
                // skipped, so one bad extra does not stop the launch.
                for (key in bundle.keySet()) {
                    try {
                        val value = bundle.getString(key)
                        if (value != null && value.length != 0) {
                            out[key] = value
                        }
                    } catch (_: Exception) {
                    }
                }
                var applink = ""
                if (out["wzrk_dl"] != null && out["wzrk_dl"]!!.isNotEmpty()) {
                    out["wzrk_dl"]?.let { applink = it }
                } else if (out["applink"] != null && out["applink"]!!.isNotEmpty()) {
                    out["applink"]?.let { applink = it }
                } else if (out["order_id"] != null && out["order_id"]!!.isNotEmpty()) {
                    applink = "shopapp://payment-status/" + out["order_id"] + "?purchase_tracker=true"
                }
                // Whenever extras exist, applink is always added, as an empty string if none of
                // the three keys has a value.
                intentMainShop.putExtra("applink", applink)
            }
            activity.startActivity(intentMainShop)
        }
    }
}
