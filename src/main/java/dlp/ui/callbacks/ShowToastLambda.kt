/*
 * Shows the subtitle of a TitleState as a long toast on the landing page activity; every other
 * TitleState case does nothing.
 */
package dlp.ui.callbacks

import android.widget.Toast
import com.fendavel.shop.feature.product.dlp.presentation.ui.DynamicLandingPageActivity
import app.state4.TitleState

class ShowToastLambda(
    val activity: DynamicLandingPageActivity,
) : (TitleState) -> Unit {
    override fun invoke(it: TitleState) {
        if (it is TitleState.Subtitle) {
            Toast.makeText(activity, it.subtitle, Toast.LENGTH_LONG).show()
        }
    }
}
