package app.theme

import theme.AppColors

/** Colours of a screen's top bar: its background and the colour of its actions. */
object TopBarStyle {
    val background = AppColors.white
    val content = AppColors.topBarAction
}
