/*
 * b calls AndroidThreeTen.init with the supplied context inside a block passed to d with a_2.b; a
 * reports an empty list.
 */
package com.qualerex.sdk.chat.startup

import android.content.Context
import com.jakewharton.threetenabp.AndroidThreeTen
import app.coroutines.d
import r5.b_2
import chat.coroutines.a_2

/**
 * Initializes the ThreeTenABP library.
 */
public class ThreeTenInitializer : b_2<Unit> {

    override fun a(): List<Class<out b_2<*>?>> = emptyList()

    override fun b(context: Context) {
        d(a_2.b) {
            AndroidThreeTen.init(context)
        }
    }
}
