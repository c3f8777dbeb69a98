/*
 * Location details held as strings, each defaulting to empty, that can pass between Android
 * components as a Parcelable.
 */
package com.fendavel.shop.feature.home.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The escaped dollar sign keeps Gson's JSON key for deepLinkPath literal instead of starting a
 * string template.
 */
@Parcelize
data class VmLocationModel(
  private val locationActive: String = "",
  val locationAddress: String = "",
  val locationId: String = "",
  val locationLatitude: String = "",
  val locationLongitude: String = "",
  val locationName: String = "",
  @SerializedName("\$android_deeplink_path")
  private val deepLinkPath: String = ""
) : Parcelable
