package app.home

/** What the home header shows: the selected section of count, and the title and subtitle lines. */
data class HeaderState(
    val selectedIndex: Int,
    val count: Int = 0,
    val title: String = "",
    val subtitle: String = "",
)
