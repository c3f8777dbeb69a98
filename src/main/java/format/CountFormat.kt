package format

import util.ValueUtils

/** A count as the home header shows it, thousands grouped with dots: 12500 -> "12.500". */
fun formatCount(count: Int): String = ValueUtils.formatNumber(count)
