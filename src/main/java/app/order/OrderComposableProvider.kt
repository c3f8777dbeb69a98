package app.order

/** The orders tab's content, as the order feature hands it out. */
typealias OrderComposableProvider = app.banner2.ContentSlot
