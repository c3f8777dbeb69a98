package lifecycle.compose

/** The disposable-effect scope and result, under the names this package's callers import. */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
typealias EffectResult = androidx.compose.runtime.DisposableEffectResult
