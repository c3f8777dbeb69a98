package app.ui

import b1.b_2
import u0.j_2

/* Composable singleton wrapped lambdas */
object LambdaSingletons {
    /**
     * The two lambdas have identical bodies and differ only in the leading key; 0xb masks bits 0,
     * 1 and 3.
     */
    val lambdaA = b_2.c(
        -799707747,
        { print: j_2, skecth: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((skecth and 0xb) == 2 && print.i()) {
                print.E()
            }
        },
        false
    )
    val lambdaB = b_2.c(
        -1585060836,
        { print: j_2, skecth: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((skecth and 0xb) == 2 && print.i()) {
                print.E()
            }
        },
        false
    )
}
