/*
 * Keeps the state of keyed content in two maps: savedStates holds the keys that are off screen and
 * active holds the keys now composed. When a key enters, its Entry builds a registry from that
 * key's saved data and the key is dropped from savedStates. When it leaves, the entry writes its
 * registry's save back. The Saver merges both maps, so state survives whether or not the key is
 * showing at that moment.
 */
package app.shop.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * Keeps the saveable state of keyed content (ModelMappers.rememberStateHolder): content that
 * leaves the composition gets its state back when it returns under the same key, and the states
 * of all keys are saved with the holder. parentRegistry decides which values can be saved.
 */
class StateHolder(private val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) : SaveableStateHolder {
    /**
     * While this is null, canBeSaved lets every value through. A holder rebuilt by the Saver also
     * starts with it null.
     */
    var parentRegistry: SaveableStateRegistry? = null
    private val active = mutableMapOf<Any, Entry>()

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            // remember runs inside ReusableContent(key), so a different key gets a new Entry and
            // with it a new registry.
            val entry = remember { Entry(key) }
            CompositionLocalProvider(LocalSaveableStateRegistry provides entry.registry, content = content)
            DisposableEffect(Unit) {
                // The Entry's registry has already taken this key's saved data when it was built,
                // so the stored copy is dropped and cannot go stale.
                savedStates -= key
                active[key] = entry
                onDispose {
                    // The save happens before the key leaves active. If removeState has cleared
                    // keep, saveTo writes nothing and the state is lost.
                    entry.saveTo(savedStates)
                    active -= key
                }
            }
        }
    }

    override fun removeState(key: Any) {
        val entry = active[key]
        // A key that is shown is only flagged, so that its dispose skips the save. A key that is
        // not shown has its stored state deleted at once.
        if (entry != null) entry.keep = false else savedStates -= key
    }

    private fun saveAll(): MutableMap<Any, Map<String, List<Any?>>>? {
        // The live entries are layered over a copy of savedStates. An empty result becomes null,
        // so the Saver stores nothing.
        val map = savedStates.toMutableMap()
        active.values.forEach { it.saveTo(map) }
        return map.ifEmpty { null }
    }

    private inner class Entry(val key: Any) {
        var keep = true
        val registry: SaveableStateRegistry = SaveableStateRegistry(savedStates[key]) { parentRegistry?.canBeSaved(it) ?: true }

        fun saveTo(map: MutableMap<Any, Map<String, List<Any?>>>) {
            if (!keep) return
            val data = registry.performSave()
            // An empty save removes the key instead of keeping an empty map.
            if (data.isEmpty()) map -= key else map[key] = data
        }
    }

    companion object {
        val Saver: Saver<StateHolder, *> = Saver(save = { it.saveAll() }, restore = { StateHolder(it) })
    }
}
