/*
 * Shows title states from the similar-product screen as toasts, with empty text for a null title.
 * The safe call skips the toast when no content view is found, and a Subtitle triggers no reload.
 */
package app.product.screenshot

import android.view.View
import app.state4.TitleState
import app.util.makeToast
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.SimilarProductActivity

class SimilarProductStateObserver(
    private val activity: SimilarProductActivity
) : (TitleState) -> Unit {

    override fun invoke(state: TitleState) {
        when (state) {
            is TitleState.Title -> {
                activity.findViewById<View>(android.R.id.content)
                    ?.makeToast(state.title ?: "")
            }
            is TitleState.Subtitle -> {
                activity.findViewById<View>(android.R.id.content)
                    ?.makeToast(state.subtitle)
            }
            TitleState.Idle -> {}
        }
    }
}
