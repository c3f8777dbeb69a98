/*
 * Writes each analytics event as a row in a single table of its own SQLite file, opened through an
 * SQLiteOpenHelper at version 1. onUpgrade does nothing, so raising the version alone leaves an
 * existing table unchanged.
 */
package com.fendavel.shop.core.localstorage.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fendavel.shop.core.localstorage.entity.AnalyticsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [AnalyticsDao] on the device's SQLite: the build has no Room processor to generate the DAO of
 * [com.fendavel.shop.core.localstorage.database.AnalyticsDatabase], so its one insert is written here.
 */
class AnalyticsDaoImpl(context: Context) : AnalyticsDao {
    /**
     * SQLiteOpenHelper opens the file on the first writableDatabase call, so the file and table
     * are created at the first insert, not at construction.
     */
    private val helper = object : SQLiteOpenHelper(context, "analytics.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Column names match the keys insert puts, and id is filled by AUTOINCREMENT.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `analytics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`trackerString` TEXT NOT NULL, `type` TEXT NOT NULL, `trackerName` TEXT NOT NULL, `createDate` INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * Runs on the IO dispatcher because opening and writing the database block. The row id from
     * insert, or -1 on error, is not passed back.
     */
    override suspend fun insert(entity: AnalyticsEntity) {
        withContext(Dispatchers.IO) {
            helper.writableDatabase.insert("analytics", null, ContentValues().apply {
                put("trackerString", entity.trackerString)
                put("type", entity.type)
                put("trackerName", entity.trackerName)
                // Date.time gives milliseconds since the epoch, so a Date one second past it is
                // stored as 1000.
                put("createDate", entity.createDate.time)
            })
        }
    }
}
