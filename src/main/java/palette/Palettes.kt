package palette

/** The app's colour palette (theme.AppColors) under the names these screens import. */
typealias ColorPalette = theme.AppColors
typealias Palette = theme.AppColors
