/*
 * No-argument callback, passed as onPermissionNotAllowed, that sets the view model's permission
 * state to Done.
 */
package com.fendavel.shop.feature.galdatro.module.place

import common.PermissionState

class PermissionNotAllowedRef(private val receiver: SearchPlaceActivity) : () -> Unit {
    override fun invoke() {
        with(receiver) { viewModel.permissionState.value = PermissionState.Done }
    }
}
