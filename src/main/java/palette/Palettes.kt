package palette

/** The app's colour palette (theme.AppColors) under the names these screens import. */
typealias ColorPalette = theme.AppColors
typealias Palette = theme.AppColors

/* Single colours of the palette that screens import by name. */
@get:JvmName("getDividerColorAlias")
val DividerColor = theme.AppColors.divider
val dividerColor = theme.AppColors.divider
val IndicatorUnselectedColor = theme.AppColors.indicatorInactive
val StockTextColor = theme.AppColors.stockText
val NameTextColor = theme.AppColors.nameText
val NavigationSelectedColor = theme.AppColors.selectedTab
val InactiveContentColor = theme.AppColors.inactive
