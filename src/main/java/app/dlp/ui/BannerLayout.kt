/*
 * Five banner layouts; BannerUiModel.layout holds one of them or null.
 */
package app.dlp.ui

enum class BannerLayout {
    BANNER_HEADLINE,
    BANNER_CAROUSEL,
    BANNER_2X2,
    BANNER_4X4,
    BANNER_SLIDE
}
