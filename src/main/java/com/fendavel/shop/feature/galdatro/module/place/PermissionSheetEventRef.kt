/*
 * Handles permission sheet events on the activity. A dismiss clears the view model's isLoading
 * flag, a visibility change copies the sheet's visibility into that flag, and the button opens the
 * system settings page for this app.
 */
package com.fendavel.shop.feature.galdatro.module.place

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import bottomsheet.PermissionSheetEvent

class PermissionSheetEventRef(private val receiver: SearchPlaceActivity) :
    (PermissionSheetEvent) -> Unit {
    override fun invoke(event: PermissionSheetEvent) {
        with(receiver) {
            when (event) {
                is PermissionSheetEvent.DismissEvent -> {
                    viewModel.isLoading.value = false
                }

                is PermissionSheetEvent.ButtonClickEvent -> {
                    // The package URI built from the activity's packageName points the application
                    // details settings screen at this app rather than at a generic list.
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            setData(Uri.fromParts("package", packageName, null))
                        }
                    )
                }

                is PermissionSheetEvent.VisibilityChangedEvent -> {
                    viewModel.isLoading.value = event.visible
                }
            }
        }
    }
}
