@file:JvmName("GuestModeConfigDataModelKt")

package com.fendavel.shop.data.miscellaneous.model

/**
 * Any failure yields the all-default model, so callers cannot tell a failure from defaults.
 */
fun Result<GuestModeConfigDataModel>.resultToConfigDataModel(): GuestModeConfigDataModel =
    getOrNull() ?: GuestModeConfigDataModel()
