/*
 * Describes a banner's layout: either empty, or a two-by-two grid with a title.
 */
package app.customer.address

sealed class BannerLayout {
    object Empty: BannerLayout()
    data class TwoByTwo(val title: String): BannerLayout()
}
