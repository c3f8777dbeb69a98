package com.fendavel.shop.core.ktutil.callback

/** Implemented by the activity that hosts a home screen, so the screen can close it. */
interface ActivityAttribute {
    fun finishActivity()
}
