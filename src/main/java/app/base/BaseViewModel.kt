package app.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the view models that are handed the dispatcher their background work runs on.
 */
abstract class BaseViewModel(protected val dispatcher: CoroutineDispatcher) : ViewModel()
