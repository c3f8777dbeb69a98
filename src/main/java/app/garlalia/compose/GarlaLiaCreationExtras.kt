/*
 * Wraps an activity as a no-argument function that returns its default ViewModel creation extras,
 * read afresh on every call.
 */
package app.garlalia.compose

import androidx.lifecycle.viewmodel.CreationExtras
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity

internal class GarlaLiaCreationExtras(
    private val activity: GarlaLiaActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
