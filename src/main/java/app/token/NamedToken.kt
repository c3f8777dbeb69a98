package app.token

/** A unique marker value, told apart by identity; name and id only show in toString. */
class NamedToken(val name: String, val id: Int) {
    override fun toString() = "<$name>"
}
