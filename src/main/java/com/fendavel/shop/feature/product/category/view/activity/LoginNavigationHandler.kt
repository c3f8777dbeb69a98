/*
 * Opens NavigationHost with a CartNavigationAction that carries a flag. In super mode the flag is
 * true, and the handler also saves "SUPER" as the home screen type and turns on super navigation.
 * Otherwise the flag is the user's logged-in state.
 */
package com.fendavel.shop.feature.product.category.view.activity

import app.category.selection.CartNavigationAction

class LoginNavigationHandler(
    private val activity: ProductCategoryActivity
) : () -> Unit {
    override fun invoke() {
        var isSuper = activity.viewModel.userSession.isLoggedIn()
        isSuper = if (activity.isSuper) {
            activity.viewModel.preferences.saveHomeScreenType("SUPER")
            activity.viewModel.preferences.setSuperNavigation(true)
            true
        } else {
            isSuper
        }
        activity.navigator.navigate(
            hubClass = app.navigation2.NavigationHost::class,
            callback = CartNavigationAction(
                activity = activity,
                source = kotlin.jvm.internal.Ref.BooleanRef().apply { element = isSuper }
            )
        )
    }
}
