package app.limits

import app.routing.m_2

object Limits {

    /**
     * Initializers run in source order, so these calls precede SMALL_LIMIT's.
     */
    init {
        m_2.L(20)
        m_2.L(16)
    }

    val SMALL_LIMIT = m_2.L(14)
    val LARGE_LIMIT = m_2.L(12)

    init {
        m_2.L(10)
        m_2.L(18)
    }
}
