/*
 * Holds two shared, reassignable dispatchers, defaulting to the main dispatcher and the IO
 * dispatcher; a reassignment is seen by every later reader.
 */
package chat.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object CoroutineDefaults {

    var scope: MainCoroutineDispatcher = Dispatchers.Main
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
}
