package designsystem

/** The app's colour palette (theme.AppColors) under the name these screens import. */
typealias BaseColors = theme.AppColors
