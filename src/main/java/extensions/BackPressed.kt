package extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Runs [onBack] on a back press while [owner] is at least started. */
fun OnBackPressedDispatcher.bindOnBackPressed(owner: LifecycleOwner, onBack: (OnBackPressedCallback) -> Unit) =
    addCallback(owner) { onBack(this) }
