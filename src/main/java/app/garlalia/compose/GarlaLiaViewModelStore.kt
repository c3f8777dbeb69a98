/*
 * Exposes the activity's ViewModelStore as a no-argument function, looked up on each call rather
 * than at construction.
 */
package app.garlalia.compose

import androidx.lifecycle.ViewModelStore
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity

internal class GarlaLiaViewModelStore(
    private val activity: GarlaLiaActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
