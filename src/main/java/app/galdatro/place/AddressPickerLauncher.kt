/*
 * Opens the location picker for an address settings source, pre-filled with the view model's
 * currently selected address. The intent is tagged with the entryPoint given at construction and
 * launched through the activity's searchResultLauncher.
 */
package app.galdatro.place

import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import customer.address.AddressSettingsSource

internal class AddressPickerLauncher(
    private val activity: SearchPlaceActivity,
    private val entryPoint: String
) : (AddressSettingsSource) -> Unit {
    override fun invoke(source: AddressSettingsSource) {
        activity.searchResultLauncher.launch(source.router().locationIntent(
            activity,
            activity.viewModel.selectedAddressExposed.value
        ).apply {
            putExtra("entryPoint", entryPoint)
        })
    }
}
