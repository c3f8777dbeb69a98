/*
 * Builds the Intent that opens ShopMainActivity.
 */
package app.bootstrap

import android.content.Context
import android.content.Intent
import com.fendavel.shop.view.activity.ShopMainActivity

object MainIntentFactory : (Context) -> Intent {

    override fun invoke(context: Context): Intent {
        val intent = Intent(context, ShopMainActivity::class.java)
        // NEW_TASK allows starting from a non-activity context. CLEAR_TASK then drops the existing
        // task, so ShopMainActivity becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }
}
