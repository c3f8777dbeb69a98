package typography

/** The app's colour palette (theme.AppColors) under the name these screens import. */
typealias TextColors = theme.AppColors

/** The app's font family (theme.AppFonts) under the name these screens import. */
typealias FontFamilies = theme.AppFonts
