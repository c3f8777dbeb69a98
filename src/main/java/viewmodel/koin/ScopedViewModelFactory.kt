/*
 * ViewModel factory whose create ignores modelClass and returns scope.a applied to parameters'
 * fields d, a and b, cast unchecked to T.
 */
package viewmodel.koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import vd0.h

class ScopedViewModelFactory<V : ViewModel>(
    val scope: h,
    val parameters: id0.a_2<V>
) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val candidate = scope.a(parameters.d, parameters.a, parameters.b)
        return candidate as T
    }
}
