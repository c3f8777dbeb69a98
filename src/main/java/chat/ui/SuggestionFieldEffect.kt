/*
 * Suspending effect that asks the held BringIntoViewRequester to scroll its attached content into
 * view. It stays suspended until that request finishes.
 */
package chat.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class SuggestionFieldEffect(private val suggestionController: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        suggestionController.bringIntoView()
    }
}
