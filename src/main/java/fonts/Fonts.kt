package fonts

/** The app's font family (theme.AppFonts) under the names these screens import. */
typealias Fonts = theme.AppFonts

val appFontFamily = theme.fontFamily
