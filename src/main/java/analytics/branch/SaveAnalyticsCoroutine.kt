/*
 * Inserts one analytics entity through the DAO when save is called from a coroutine.
 */
package analytics.branch

import com.fendavel.shop.core.localstorage.dao.AnalyticsDao
import com.fendavel.shop.core.localstorage.entity.AnalyticsEntity

class SaveAnalyticsCoroutine constructor(
    private val dao : AnalyticsDao,
    private val entity: AnalyticsEntity,
) {
    suspend fun save(){
        dao.insert(entity)
    }
}
