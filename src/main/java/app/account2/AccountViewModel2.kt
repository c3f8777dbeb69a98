package app.account2

import account.MenuState
import account.address.ui.MenuItemState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.settings.AppSettings
import com.fendavel.shop.R

/**
 * Supplies the account screen's menu. It has a settings section and a help section, and each
 * section opens with a header entry.
 */
class AccountViewModel2 : ViewModel() {

    /**
     * Backed by Compose state, so composables reading it recompose when a new MenuState is
     * assigned.
     */
    val uiState = mutableStateOf(MenuState())

    // The debug entry is only listed when the debug flag is set; null entries are dropped.
    val menuItems = lazy {
        // Order here is display order. Header entries carry only a title; the others pair an icon,
        // a menu id and a title. Because the list is built lazily, AppSettings.debug is read once,
        // on the first access to menuItems.value, and later changes to the flag do not alter it.
        listOfNotNull(
            MenuItemState(title = R.string.account_title_setting,isHeader = true),
            MenuItemState(
                icon = R.drawable.ic_account_account,
                menu = R.id.menu_account_account,
                title = R.string.account_title_account
            ),
            MenuItemState(
                icon = R.drawable.ic_account_safety,
                menu = R.id.menu_account_safety,
                title = R.string.account_title_safety
            ),
            MenuItemState(
                icon = R.drawable.ic_account_favorite,
                menu = R.id.menu_account_favorite,
                title = R.string.account_title_favorite
            ),
            MenuItemState(
                icon = R.drawable.ic_account_payment,
                menu = R.id.menu_account_payment,
                title = R.string.account_title_payment
            ),
            MenuItemState(
                icon = R.drawable.ic_account_location,
                menu = R.id.menu_account_address,
                title = R.string.account_title_address
            ),
            MenuItemState(
                icon = R.drawable.ic_account_suggest_product,
                menu = R.id.menu_account_suggest_product,
                title = R.string.account_title_suggest_product
            ),
            MenuItemState(
                icon = R.drawable.ic_account_terms_condition,
                menu = R.id.menu_account_terms_condition,
                title = R.string.account_title_terms_condition
            ),
            if(AppSettings.debug) MenuItemState(
                icon = R.drawable.ic_account_account,
                menu = R.id.menu_debug,
                title = R.string.account_debug_menu
            ) else null,
            MenuItemState(title = R.string.account_title_help,isHeader = true),
            MenuItemState(
                icon = R.drawable.ic_account_faq,
                menu = R.id.menu_account_faq,
                title = R.string.account_title_faq
            ),
            MenuItemState(
                icon = R.drawable.ic_account_contact_cs,
                menu = R.id.menu_account_contact_cs,
                title = R.string.account_title_contact_cs
            ),
            MenuItemState(
                icon = R.drawable.ic_account_privacy_policy,
                menu = R.id.menu_account_privacy_policy,
                title = R.string.account_title_privacy_policy
            ),
            MenuItemState(
                icon = R.drawable.ic_account_logout,
                menu = R.id.menu_account_logout,
                title = R.string.account_title_logout
            )
        )
    }


}
