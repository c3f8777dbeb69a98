/*
 * Room database base class that declares no data access objects.
 */
package com.fendavel.shop.core.localstorage.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase()
