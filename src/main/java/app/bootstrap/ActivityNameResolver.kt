/*
 * Decides which activities Datadog RUM tracks as views and what each view is called.
 * ShopMainActivity is always tracked as "Main". Any other activity is tracked only if its class is
 * a key in the registry, and it is named by that entry's value.
 */
package app.bootstrap

import android.app.Activity
import com.fendavel.shop.view.activity.ShopMainActivity
import com.datadog.android.rum.tracking.ComponentPredicate

class ActivityNameResolver(private val owner: AppConfig) : ComponentPredicate<Activity> {

    override fun getViewName(component: Activity): String? {
        return when (component) {
            is ShopMainActivity -> "Main"
            else -> owner.activityRegistry.activities[component::class]
        }
    }

    /**
     * This must agree with getViewName: any activity accepted here has a name there.
     */
    override fun accept(component: Activity): Boolean {
        return when (component) {
            is ShopMainActivity -> true
            else -> component::class in owner.activityRegistry.activities
        }
    }
}
