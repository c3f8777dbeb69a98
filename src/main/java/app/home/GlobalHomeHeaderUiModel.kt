/*
 * Holds header display values: an address label, the address text, and two counts that default to
 * zero.
 */
package app.home

data class GlobalHomeHeaderUiModel(
    val labelAddress: String = "",
    val address: String = "",
    val astroBalance: Int = 0,
    val totalCoin: Int = 0
)
