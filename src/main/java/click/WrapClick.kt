package click

import kotlin.jvm.internal.Ref
import throttle.ThrottledAction

/** Wraps a click handler so that taps within half a second of the last handled one are ignored. */
fun wrapClick(action: () -> Unit): () -> Unit = ThrottledAction(Ref.LongRef(), 500L, action)
