package ud0

import org.koin.core.qualifier.StringQualifier

object a_2 {
    /** The qualifier of Koin's root scope ("_root_", as Koin names it). */
    val c = StringQualifier("_root_")
}
