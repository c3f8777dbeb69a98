package app.colors

import theme.AppColors

/** The background of the loyalty pages. */
val ScreenBackground get() = AppColors.Background
