package app.functional2

/** The app's colour palette (theme.AppColors) under the name these screens import. */
typealias Colors = theme.AppColors
