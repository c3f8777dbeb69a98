package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Holds a view model class and store owner, plus nullable qualifier and extras and lazily supplied
 * Bundle state and scope.
 */
class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: td0.a_2?,
    val state: (() -> Bundle)?,
    val scope: (() -> sd0.a_2)?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val extras: m5.e_2?
)
