/*
 * Back-press handler that finishes ShopMainActivity; it does not use the callback it receives.
 */
package app.shopmain

import androidx.activity.OnBackPressedCallback
import com.fendavel.shop.view.activity.ShopMainActivity

class FinishActivityOnBack(
    private val activity: ShopMainActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(
        callback: OnBackPressedCallback
    ) {
        activity.finish()
    }
}
