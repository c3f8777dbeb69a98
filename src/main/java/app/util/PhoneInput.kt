package app.util

/** A typed phone number as the e-wallet forms keep it: its digits only ("0812-3456 789" -> "08123456789"). */
fun String.pAdjust(): String = filter { it.isDigit() }
