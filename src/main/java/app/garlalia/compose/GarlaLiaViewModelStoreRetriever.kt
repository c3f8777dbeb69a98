/*
 * Returns the activity's ViewModelStore whenever invoked, so code that takes a function can obtain
 * the store lazily.
 */
package app.garlalia.compose

import androidx.lifecycle.ViewModelStore
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity

internal class GarlaLiaViewModelStoreRetriever(
    private val activity: GarlaLiaActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
