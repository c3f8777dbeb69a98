/*
 * Supplies the activity's default view model creation extras. It reads them at each call rather
 * than once at construction.
 */
package app.garlalia.compose

import androidx.lifecycle.viewmodel.CreationExtras
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity

internal class CreationExtrasGetter(
    private val activity: GarlaLiaActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = activity.defaultViewModelCreationExtras
        return extras
    }
}
