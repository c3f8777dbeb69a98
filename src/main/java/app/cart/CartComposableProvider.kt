package app.cart

/** The cart tab's content, as the cart feature hands it out. */
typealias CartComposableProvider = ui.contract.ContentSlot
