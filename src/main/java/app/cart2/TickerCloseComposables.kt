/*
 * Stores TickerCloseIcon as a b1.a_2 under key 1431483257; TickerClosePreview is wrapped in init,
 * but the result is not kept.
 */
package app.cart2

object TickerCloseComposables {
    val tickerCloseComposable: b1.a_2 = b1.b_2.c(1431483257, TickerCloseIcon, false)

    init {
        b1.b_2.c(-801945316, TickerClosePreview, false)
    }
}
