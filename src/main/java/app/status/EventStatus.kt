/*
 * Maps three event phases to lowercase labels, which Java reads as a field.
 */
package app.status

enum class EventStatus(@JvmField val label:String){
    UP_COMING("upcoming"),
    RUNNING("ongoing"),
    FINISH("finish")
}
