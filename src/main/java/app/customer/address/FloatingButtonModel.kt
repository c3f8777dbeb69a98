/*
 * Describes a floating button.
 */
package app.customer.address

/**
 * By default the button is disabled and has an empty deeplink and image.
 */
data class FloatingButtonModel(
    val isEnable: Boolean = false,
    val deeplink: String = "",
    val image: String = "",
    val bottomMargin: Int = 0,
)
