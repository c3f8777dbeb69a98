package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/*
 * The design system stands under several names in the screens; each name here is the same theme
 * object as the one it points at.
 */
typealias AppTheme = ThemeAccess
typealias AstroTheme = ThemeAccess
typealias AstroThemeScope = ThemeAccess
typealias ThemeColors = AppColors
typealias AstroColors = AppColors
typealias AppTypography = Typography2
typealias ThemeTypography = Typography2
typealias Dimens = ChipDimens
typealias AppDimens = ChipDimens
typealias AstroDimens = ChipDimens
typealias ThemeDimens = ChipDimens

/** Wraps [content] in the app theme (sizes, typography and colours). */
@Composable
fun AppTheme(content: @Composable ThemeAccess.() -> Unit) = Content(content = content)

/** Same theme as [AppTheme], under the name the newer screens use. */
@Composable
fun AstroTheme(content: @Composable ThemeAccess.() -> Unit) = Content(content = content)

/** The app's one font family, under the names the screens read. */
object AppFonts {
    @JvmField val fontFamily: FontFamily = theme.fontFamily
    @JvmField val family: FontFamily = theme.fontFamily
    @JvmField val Family: FontFamily = theme.fontFamily
    @JvmField val primary: FontFamily = theme.fontFamily
    @JvmField val Default: FontFamily = theme.fontFamily
    @JvmField val input: FontFamily = theme.fontFamily
}

/** The theme's composition locals under the names some screens read. */
val LocalThemeColors = LocalColors
val LocalAppColors = LocalColors
val LocalAppTypography = LocalTypography
val LocalAppTheme = androidx.compose.runtime.staticCompositionLocalOf { ThemeAccess }
typealias ThemeColorPalette = AppColors
typealias AstroThemeColors = AppColors
typealias AppSpacing = ChipDimens
typealias AppFontSizes = ChipDimens
typealias Spacing = ChipDimens
typealias ChipColors = AppColors
typealias ColorTokens = AppColors
typealias ThemeTokens = AppColors
typealias AppColor = AppColors
