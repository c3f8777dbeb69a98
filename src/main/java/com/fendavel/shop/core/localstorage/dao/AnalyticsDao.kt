package com.fendavel.shop.core.localstorage.dao

import androidx.room.Dao
import androidx.room.Insert
import com.fendavel.shop.core.localstorage.entity.AnalyticsEntity

/** The stored copies of analytics events (kept in debug builds). */
@Dao
interface AnalyticsDao {
    @Insert
    suspend fun insert(entity: AnalyticsEntity)
}
