/*
 * Opens the screen that an AddressSettingsSource's intentRouter builds for an address picked in a
 * recipient bottom sheet, and copies the stored entryPoint into the intent's "entryPoint" extra.
 */
package app.galdatro.place

import welrotra.bottomsheet.RecipientSheetEvent
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity
import customer.address.AddressSettingsSource

internal class EntryPointLauncher(
    private val activity: EditModeSearchPlaceActivity,
    private val item: RecipientSheetEvent,
    private val entryPoint: String
) : (AddressSettingsSource) -> Unit {

    override fun invoke(source: AddressSettingsSource) {
        // item must be a Selected event; the cast is checked only when invoke runs, not at
        // construction.
        val address = (item as RecipientSheetEvent.Selected).address
        val intent = source.intentRouter.onCreateIntentRequest(activity, address)
        intent.putExtra("entryPoint", this.entryPoint)
        activity.startActivity(intent)
    }
}
