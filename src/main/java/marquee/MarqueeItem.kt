package marquee

/** One line of a [banner.MarqueeBanner]. */
data class MarqueeItem(val text: String)
