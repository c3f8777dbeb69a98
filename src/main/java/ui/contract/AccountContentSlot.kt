package ui.contract

/** The account tab's content, as the account feature hands it out. */
typealias AccountContentSlot = app.ui.content.ContentSlot
