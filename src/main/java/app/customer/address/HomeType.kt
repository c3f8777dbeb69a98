package app.customer.address

/** Which home the selected delivery type shows: instant (hub), super (megahub) or the global one. */
enum class HomeType { UNKNOWN, INSTANT, SUPER, GLOBAL }
