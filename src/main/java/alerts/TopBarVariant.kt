package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Sealed, so a `when` over variants must cover every subclass listed here, nested ones included.
 */
sealed class TopBarVariant {
    data class CustomLayout(
        val content: @Composable () -> Unit = CheckoutComposables.emptyContent
    ) : TopBarVariant()

    sealed class SearchTopBar : TopBarVariant() {
        /**
         * Equality compares the event lambda by reference, so a freshly created lambda makes an
         * otherwise identical value unequal.
         */
        data class ClickableSearchBar(
            val hint: String,
            val event: (InputEvent) -> Unit
        ) : SearchTopBar()

        class SearchCancelAppBar : SearchTopBar() {
            /**
             * No fields, so every instance equals every other.
             */
            override fun equals(other: Any?): Boolean = this === other || other is SearchCancelAppBar

            // Holds no state to hash.
            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "SearchCancelAppBar(text=null, hint=null, cancelText=null, event=null)"
        }
    }

    sealed class BackButtonTopBar : TopBarVariant() {
        data class WithBackButton(val label: String, val event: (SearchEvent) -> Unit) : BackButtonTopBar()

        data class BackButtonWithDrawableMenu(val label: String, val icon: Painter, val event: (SearchEvent) -> Unit) :
            BackButtonTopBar()

        data class TitleOnly(val label: String) : BackButtonTopBar()

        class BackButtonWithTextMenu : BackButtonTopBar() {
            override fun equals(other: Any?): Boolean = this === other || other is BackButtonWithTextMenu

            // Holds no state to hash.
            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "BackButtonWithTextMenu(label=null, menuLabel=null, event=null)"
        }
    }
}
