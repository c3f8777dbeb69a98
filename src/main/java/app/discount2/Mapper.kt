/*
 * Maps nullable inputs one by one; mapList skips null results and treats a null list as empty.
 */
package app.discount2

interface Mapper<I, O> {
    fun map(input: I?): O?

    fun mapList(list: List<I>?): List<O> {
        return list?.mapNotNull { map(it) } ?: emptyList()
    }
}
