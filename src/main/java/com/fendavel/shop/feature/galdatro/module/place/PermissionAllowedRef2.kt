/*
 * No-argument callback, passed as onPermissionAllowed, that sets the view model's permission state
 * to Loading.
 */
package com.fendavel.shop.feature.galdatro.module.place

import common.PermissionState

class PermissionAllowedRef2(private val receiver: SearchPlaceActivity) : () -> Unit {
    override fun invoke() {
        with(receiver) { viewModel.permissionState.value = PermissionState.Loading }
    }
}
