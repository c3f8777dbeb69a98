/*
 * Starts the application container once under a lock on w_2.d. It publishes the new object into
 * w_2.e before KoinSetup runs, then calls a() and returns it.
 */
package com.fendavel.shop

import android.content.Context
import g8.b_2
import ji0.w_2
import qg0.a_2
import setup.KoinSetup

internal class KoinInitializer : b_2<uk0.d_2> {
    override fun a(): List<Class<out b_2<*>>> {
        return arrayListOf()
    }

    override fun e(context: Context): uk0.d_2 {
        val appDeclaration = KoinSetup(context)
        return synchronized(w_2.d) {
            val koinApplication = uk0.d_2()
            // Only one Koin application may be started
            if (w_2.e != null) {
                throw a_2()
            }
            w_2.e = koinApplication.a
            appDeclaration.invoke(koinApplication)
            koinApplication.a()
            koinApplication
        }
    }
}
