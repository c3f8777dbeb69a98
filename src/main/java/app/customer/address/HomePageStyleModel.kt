/*
 * Groups the styles of two tabs, read by Gson from the JSON keys "instant" and "super", with each
 * tab defaulting to a full preset.
 */
package app.customer.address

import com.google.gson.annotations.SerializedName

data class HomePageStyleModel(
    @SerializedName(value = "instant")
    val instantTab: HomePageStyleItemModel =
        HomePageStyleItemModel(
            gradientPattern = listOf(
                "#1D1D23",
                "#0629A8",
                "#9BCFF9",
                "#0629A8"
            ),
            headerBackgroundUrl = "",
            tabBackgroundColor = "#E9F1FC",
            tabBorderColor = "#246EE5",
            tabTextColor = "#246EE5"
        ),

    @SerializedName(value = "super")
    val superTab: HomePageStyleItemModel =
        HomePageStyleItemModel(
            gradientPattern = listOf(
                "rgba(29, 29, 35, 0.4)",
                "#1B3C60",
                "#79DA90"
            ),
            headerBackgroundUrl = "",
            tabBackgroundColor = "#E6F7EF",
            tabBorderColor = "#00AA5B",
            tabTextColor = "#00AA5B"
        )
)
