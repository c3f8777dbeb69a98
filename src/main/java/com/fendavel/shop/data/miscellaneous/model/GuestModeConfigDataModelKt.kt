@file:JvmName("GuestModeConfigDataModelKt")

package com.fendavel.shop.data.miscellaneous.model

/**
 * Any failure, or a stored value of another type, yields the all-default model, so callers cannot
 * tell a failure from defaults.
 */
fun Result<Any?>.resultToConfigDataModel(): GuestModeConfigDataModel =
    getOrNull() as? GuestModeConfigDataModel ?: GuestModeConfigDataModel()
