package designsystem

/** The app theme's access point (colours, sizes, type) under the name these screens import. */
typealias Theme = theme.ThemeAccess
