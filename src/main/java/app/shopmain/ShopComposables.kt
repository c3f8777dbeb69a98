/*
 * Composable content for the shop screen: ShopLoading drawn inside AppTheme, with ThemeAccess as
 * its receiver.
 */
package app.shopmain

import androidx.compose.runtime.Composable
import gq.ShopLoading
import theme.AppTheme
import theme.ThemeAccess

val themedContent: @Composable ThemeAccess.() -> Unit = {
    ShopLoading()
}

val shopScreenContent: @Composable () -> Unit = {
    AppTheme(content = themedContent)
}
