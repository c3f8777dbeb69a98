/*
 * Consumes search view effects: a ToastEffect shows its message in a long Toast, and every other
 * effect is ignored.
 */
package app.search

import android.widget.Toast
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
import com.fendavel.shop.feature.search.view.presentation.SearchViewEffect

class ToastOnEvent(
    private val activity: SearchProductActivity
) : (SearchViewEffect) -> Unit {
	override fun invoke(it: SearchViewEffect) {
		when (it) {
			is SearchViewEffect.ToastEffect ->
				Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
			else -> {}
		}
	}
}
