/*
 * A shared four-argument callback that ignores its index, both strings and the gift list; it
 * replaces an omitted onGiftChange.
 */
package app.cart2

import app.ui.model.AdditionalGiftProductModel

class EmptyIndexedListAction : (Int, String, String, List<AdditionalGiftProductModel>) -> Unit {
    override fun invoke(index: Int, first: String, second: String, gifts: List<AdditionalGiftProductModel>) {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyIndexedListAction()
    }
}
