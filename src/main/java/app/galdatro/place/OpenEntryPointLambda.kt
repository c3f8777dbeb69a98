/*
 * Opens the address settings screen for the selected recipient and tags the intent with the given
 * entryPoint string under the "entryPoint" extra.
 */
package app.galdatro.place

import welrotra.bottomsheet.RecipientSheetEvent
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import customer.address.AddressSettingsSource

class OpenEntryPointLambda(
    private val activity: SearchPlaceActivity,
    private val place: RecipientSheetEvent,
    private val entryPoint: String
) : Function1<AddressSettingsSource, Unit> {
    override fun invoke(source: AddressSettingsSource) {
        // The place must be RecipientSheetEvent.Selected; any other event makes the cast throw
        // ClassCastException before any activity starts.
        activity.startActivity(source.settings().createIntent(activity, (place as RecipientSheetEvent.Selected).value).apply {
            putExtra(
                "entryPoint",
                entryPoint
            )
        })
    }
}
