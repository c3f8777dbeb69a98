package category

/**
 * Texts of the guest bottom bar; the subtitle stays empty unless one is given.
 */
data class BottomBarContent(
    val title: String,
    val subtitle: String = "",
)
