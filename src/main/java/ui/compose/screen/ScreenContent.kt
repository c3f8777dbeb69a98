/*
 * A content slot whose render call draws the account screen composable.
 */
package ui.compose.screen

import androidx.compose.runtime.Composable
import app.account.AccountScreen
import app.ui.content.ContentSlot

class ScreenContent : ContentSlot {
    @Composable
    override fun render() {
        AccountScreen()
    }
}
