/*
 * Room database base class whose one declared accessor returns an AnalyticsDao.
 */
package com.fendavel.shop.core.localstorage.database

import androidx.room.RoomDatabase
import com.fendavel.shop.core.localstorage.dao.AnalyticsDao

abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
