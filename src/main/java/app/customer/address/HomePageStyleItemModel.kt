/*
 * Gson-mapped styling for a single home tab, with gradient stops and colors kept as raw strings
 * rather than parsed values.
 */
package app.customer.address

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name, so renaming a property in code leaves the
 * expected JSON key unchanged.
 */
data class HomePageStyleItemModel(
    @SerializedName(value = "gradientPattern")
    val gradientPattern: List<String> = emptyList(),

    @SerializedName(value = "headerBackgroundUrl")
    val headerBackgroundUrl: String = "",

    @SerializedName(value = "tabBackgroundColor")
    val tabBackgroundColor: String = "",

    @SerializedName(value = "tabBorderColor")
    val tabBorderColor: String = "",

    @SerializedName(value = "tabTextColor")
    val tabTextColor: String = "",
)
