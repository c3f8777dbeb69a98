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
    val menuList = lazy {
        // Order here is display order. Header entries carry only a title; the others pair an icon,
        // a menu id and a title. Because the list is built lazily, AppSettings.debug is read once,
        // on the first access to menuList.value, and later changes to the flag do not alter it.
        listOfNotNull(
            MenuItemState(titleRes = R.string.account_title_setting,isHeader = true),
            MenuItemState(
                imageRes = R.drawable.ic_account_account,
                id = R.id.menu_account_account,
                titleRes = R.string.account_title_account
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_safety,
                id = R.id.menu_account_safety,
                titleRes = R.string.account_title_safety
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_favorite,
                id = R.id.menu_account_favorite,
                titleRes = R.string.account_title_favorite
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_payment,
                id = R.id.menu_account_payment,
                titleRes = R.string.account_title_payment
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_location,
                id = R.id.menu_account_address,
                titleRes = R.string.account_title_address
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_suggest_product,
                id = R.id.menu_account_suggest_product,
                titleRes = R.string.account_title_suggest_product
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_terms_condition,
                id = R.id.menu_account_terms_condition,
                titleRes = R.string.account_title_terms_condition
            ),
            if(AppSettings.debug) MenuItemState(
                imageRes = R.drawable.ic_account_account,
                id = R.id.menu_debug,
                titleRes = R.string.account_debug_menu
            ) else null,
            MenuItemState(titleRes = R.string.account_title_help,isHeader = true),
            MenuItemState(
                imageRes = R.drawable.ic_account_faq,
                id = R.id.menu_account_faq,
                titleRes = R.string.account_title_faq
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_contact_cs,
                id = R.id.menu_account_contact_cs,
                titleRes = R.string.account_title_contact_cs
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_privacy_policy,
                id = R.id.menu_account_privacy_policy,
                titleRes = R.string.account_title_privacy_policy
            ),
            MenuItemState(
                imageRes = R.drawable.ic_account_logout,
                id = R.id.menu_account_logout,
                titleRes = R.string.account_title_logout
            )
        )
    }


}
