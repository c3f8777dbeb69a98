/*
 * Holds the loading placeholder as one shared object, so each loading pass hands the lazy list the
 * same lambda instance instead of building a new one.
 */
package app.address3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.layout.showLoadingIndicator

object AddressListSingletons {
    val addressItemLambda: @Composable LazyItemScope.() -> Unit = LoadingItemContent
    object LoadingItemContent : @Composable LazyItemScope.() -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            showLoadingIndicator(itemCount = 1)
        }
    }
}
