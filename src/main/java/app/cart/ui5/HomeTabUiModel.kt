package app.cart.ui5

/** One tab of the home's delivery-type tabs: the location it opens, its title and its icon. */
data class HomeTabUiModel(
    val locationId: Int = 0,
    val title: String = "",
    val imageUrl: String = ""
)
