package app.navhost

/** The orders tab's content, as the order feature hands it out. */
typealias OrderContentSlot = app.banner2.ContentSlot
