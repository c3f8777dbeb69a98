package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The app's strings as the screens read them, by resource id. */
object StringResources {
    @Composable
    fun getString(@StringRes id: Int): String = localizedString(id)

    fun getString(@StringRes id: Int, composer: Composer): String = localizedString(id, composer)
}

/** The string of this resource id. */
@Composable
fun @receiver:StringRes Int.resolveString(): String = StringResources.getString(this)
