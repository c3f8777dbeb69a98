package app.saveable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Turns a value into something a saved-state bundle holds ([save]) and back ([restore]). */
class StateSaver<Original, Saveable : Any>(
    val save: (Original) -> Saveable?,
    val restore: (Saveable) -> Original?
)

object StateSavers {
    /** Keeps the value as it is: it must be a type a bundle can hold. */
    val auto: StateSaver<Any?, Any> = StateSaver(save = { it }, restore = { it })
}

object StateRegistries {
    val local: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
}

/** Registers the latest value under [key] while the effect is in the composition. */
class RegistryEntryEffect(
    private val registry: SaveableStateRegistry,
    private val key: String,
    private val saverState: State<StateSaver<Any?, Any>>,
    private val valueState: State<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val entry = registry.registerProvider(key) { saverState.value.save(valueState.value) }
        return scope.onDispose { entry.unregister() }
    }
}
