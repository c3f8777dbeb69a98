package app.customer.address

import app.annotation.FieldAlias

/**
 * Each field defaults to empty, so callers must handle an empty gradient and blank color strings.
 */
data class HomePageStyleItemModel(
    @FieldAlias(value = "gradientPattern")
    val gradientPattern: List<String> = emptyList(),

    @FieldAlias(value = "headerBackgroundUrl")
    val headerBackgroundUrl: String = "",

    @FieldAlias(value = "tabBackgroundColor")
    val tabBackgroundColor: String = "",

    @FieldAlias(value = "tabBorderColor")
    val tabBorderColor: String = "",

    @FieldAlias(value = "tabTextColor")
    val tabTextColor: String = "",
)
