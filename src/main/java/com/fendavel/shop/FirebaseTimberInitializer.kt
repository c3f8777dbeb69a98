/*
 * Plants one logging tree at startup: FirebaseTree when FeatureFlags reports Firebase logging
 * enabled, otherwise LocalTree, with nothing listed in a().
 */
package com.fendavel.shop

import android.content.Context
import features.FeatureFlags
import g8.b_2
import logging.FirebaseTree
import logging.LocalTree

class FirebaseTimberInitializer : b_2<Unit> {
    override fun a(): List<Class<out b_2<*>>> {
        return arrayListOf()
    }

    override fun e(context: Context) {
        if (FeatureFlags.isFirebaseLoggingEnabled()) {
            em0.a_2.a.l(FirebaseTree())
        } else {
            em0.a_2.a.l(LocalTree())
        }
    }
}
