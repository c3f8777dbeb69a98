package io.sentry.android.core

import android.content.Context

/** Told the application context once it is attached. */
interface x_2 {
    fun b(context: Context?)
}
