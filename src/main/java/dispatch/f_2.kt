package dispatch

/** The context a screen intent is built from. */
typealias f_2 = android.content.Context
