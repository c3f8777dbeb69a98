package app.banner.model

/** The content the order feature's hub hands out for the orders tab. */
typealias BannerData = app.banner2.ContentSlot
