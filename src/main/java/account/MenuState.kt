package account

import account.address.ui.MenuItemState

/**
 * The account screen's menu entries, in display order.
 */
data class MenuState(val settingMenuList: List<MenuItemState> = emptyList())
