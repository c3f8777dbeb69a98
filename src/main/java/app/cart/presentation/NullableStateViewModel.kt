/*
 * Hilt-injected ViewModel with no dependencies, holding one untyped StateFlow that starts as null.
 */
package app.cart.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
internal class NullableStateViewModel @Inject constructor(

) : ViewModel() {

    val state = MutableStateFlow<Any?>(null)
}
