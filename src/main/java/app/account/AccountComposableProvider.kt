package app.account

/** The account tab's content, as the account feature hands it out. */
typealias AccountComposableProvider = app.ui.content.ContentSlot
