/*
 * Supplies the activity's view model store. It reads the property again on each call instead of
 * capturing it at construction.
 */
package app.garlalia.compose

import androidx.lifecycle.ViewModelStore
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity

internal class ViewModelStoreGetter(
    private val activity: GarlaLiaActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val store = activity.viewModelStore
        return store
    }
}
