/*
 * Sets up a local store with three tables, banner, customerAddress and referral, and checks that
 * an existing database matches them. f builds an anonymous w_2.a_2 callback whose a creates the
 * tables plus room_master_table, whose b drops the three tables, whose d records the opened
 * database and notifies the entries in g, and whose g compares each table's expected columns with
 * what the database reports. That callback and two hash strings go into a w_2. The w_2 is wrapped
 * with the config's context and config.b into an o5.c_2.b_2 and handed to config.c.d. e, g, i and
 * j supply the table list and otherwise mostly empty collections.
 */
package com.fendavel.shop.core.localstorage.database;

import android.content.Context;

import androidx.appcompat.widget.b1_2;

import app.shared.u_2;

import converters.CrossSellResult;
import converters.EntityConverter;

import formatting.TableInfoFormatter;

import j5.f_2;
import j5.k_2;
import j5.w_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m80.j_2;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public final k_2 e() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The three table names passed here are the same three created in the callback's a,
        // dropped in its b and checked in its g, so a new table has to be added in all of those
        // places; both maps are passed empty.
        return new k_2(this, hashMap, hashMap2, "banner", "customerAddress", "referral");
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        // Ignores its argument and always returns an empty list.
        return Arrays.asList(new k5.a_2[0]);
    }

    @Override
    public final o5.c_2 f(f_2 config) {
        // The first of the two hash strings passed after this callback is identical to the
        // identity_hash value inserted into room_master_table in a.
        w_2 openHelper = new w_2(config, new w_2.a_2(1) {
            @Override
            public final void a(p5.c_2 database) {
                // g builds an expected column map with these same names and types, with the
                // primary-key flag on the same column, so a change to any CREATE statement needs
                // the matching change there.
                database.u("CREATE TABLE IF NOT EXISTS `banner` (`bannerId` INTEGER, `categoryId` INTEGER, `bannerActive` INTEGER, `bannerName` TEXT, `bannerUrlLink` TEXT, `bannerPosition` INTEGER, `bannerUrlImage` TEXT, PRIMARY KEY(`bannerId`))");
                database.u("CREATE TABLE IF NOT EXISTS `customerAddress` (`id` INTEGER, `zip` TEXT, `serviceLevelName` TEXT, `placeName` TEXT, `serviceLevelTotalDuration` INTEGER, `address` TEXT, `isActive` INTEGER, `subDistrict` TEXT, `city` TEXT, `latitude` TEXT, `description` TEXT, `labelAddress` TEXT, `locationId` INTEGER, `fullName` TEXT, `defaultAddress` INTEGER, `locationOpen` TEXT, `province` TEXT, `phone` TEXT, `shippingInstruction` TEXT, `district` TEXT, `customerId` INTEGER, `locationStatus` INTEGER, `serviceLevelId` INTEGER, `longitude` TEXT, PRIMARY KEY(`id`))");
                database.u("CREATE TABLE IF NOT EXISTS `referral` (`id` INTEGER, `imageUrl` TEXT, `referralPageUrl` TEXT, `thumbnailUrl` TEXT, `title` TEXT, `message` TEXT, `point` INTEGER, `url` TEXT, PRIMARY KEY(`id`))");
                database.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Because id 42 is the primary key and the statement is INSERT OR REPLACE,
                // repeated runs overwrite the same row rather than adding new ones.
                database.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd21b3f0c8f3acebd9695f5b940ad3c2f')");
            }

            @Override
            public final void b(p5.c_2 database) {
                // Only the three data tables are dropped; room_master_table is left in place.
                database.u("DROP TABLE IF EXISTS `banner`");
                database.u("DROP TABLE IF EXISTS `customerAddress`");
                database.u("DROP TABLE IF EXISTS `referral`");
                List list = AppDatabase_Impl.this.g;
                // g may be null, in which case the loop is skipped; c and d use the same guard.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) AppDatabase_Impl.this.g.get(i).getClass();
                }
            }

            @Override
            public final void c(p5.c_2 database) {
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) AppDatabase_Impl.this.g.get(i).getClass();
                }
            }

            @Override
            public final void d(p5.c_2 database) {
                // The handle is stored in a_5 before m(database) and the listeners in g run, so
                // anything they reach through a_5 already refers to this database.
                AppDatabase_Impl.this.a_5 = database;
                AppDatabase_Impl.this.m(database);
                List list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) AppDatabase_Impl.this.g.get(i).a(database);
                }
            }

            @Override
            public final void f(p5.c_2 database) {
                u_2.f(database);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public final w_2.b_2 g(p5.c_2 database) {
                // Tables are checked in the order banner, customerAddress, referral, and the
                // method returns at the first mismatch, so later tables go unchecked when an
                // earlier one fails. Each map's initial capacity equals that table's column count:
                // 7, 24 and 8.
                HashMap hashMap = new HashMap(7);
                // In every a_3 here the first argument is 1 only for the column declared PRIMARY
                // KEY in the matching CREATE statement (bannerId here, id in the other two tables)
                // and 0 for all the others.
                hashMap.put("bannerId", new l5.a_2.a_3(1, 1, "bannerId", "INTEGER", null, false));
                hashMap.put("categoryId", new l5.a_2.a_3(0, 1, "categoryId", "INTEGER", null, false));
                hashMap.put("bannerActive", new l5.a_2.a_3(0, 1, "bannerActive", "INTEGER", null, false));
                hashMap.put("bannerName", new l5.a_2.a_3(0, 1, "bannerName", "TEXT", null, false));
                hashMap.put("bannerUrlLink", new l5.a_2.a_3(0, 1, "bannerUrlLink", "TEXT", null, false));
                hashMap.put("bannerPosition", new l5.a_2.a_3(0, 1, "bannerPosition", "INTEGER", null, false));
                // The seventh column is not put directly but is handed to b1_2.j with the map. The
                // set it returns becomes the third l5.a_2 argument, and an empty set becomes the
                // fourth.
                HashSet foreignKeys = b1_2.j(hashMap, "bannerUrlImage", new l5.a_2.a_3(0, 1, "bannerUrlImage", "TEXT", null, false), 0);
                HashSet hashSet = new HashSet(0);
                l5.a_2 tableInfo = new l5.a_2("banner", hashMap, foreignKeys, hashSet);
                // found is read from the live database by l5.a_2.a. The failure message joins the
                // entity description, the expected info and the found info through
                // TableInfoFormatter.format.
                l5.a_2 found = l5.a_2.a(database, "banner");
                if (!tableInfo.equals(found)) {
                    return new w_2.b_2(false, TableInfoFormatter.format("banner(com.fendavel.shop.core.localstorage.entity.BannerEntity).\n Expected:\n", tableInfo, "\n Found:\n", found));
                }
                HashMap hashMap2 = new HashMap(24);
                hashMap2.put("id", new l5.a_2.a_3(1, 1, "id", "INTEGER", null, false));
                hashMap2.put("zip", new l5.a_2.a_3(0, 1, "zip", "TEXT", null, false));
                hashMap2.put("serviceLevelName", new l5.a_2.a_3(0, 1, "serviceLevelName", "TEXT", null, false));
                hashMap2.put("placeName", new l5.a_2.a_3(0, 1, "placeName", "TEXT", null, false));
                hashMap2.put("serviceLevelTotalDuration", new l5.a_2.a_3(0, 1, "serviceLevelTotalDuration", "INTEGER", null, false));
                hashMap2.put("address", new l5.a_2.a_3(0, 1, "address", "TEXT", null, false));
                hashMap2.put("isActive", new l5.a_2.a_3(0, 1, "isActive", "INTEGER", null, false));
                hashMap2.put("subDistrict", new l5.a_2.a_3(0, 1, "subDistrict", "TEXT", null, false));
                hashMap2.put("city", new l5.a_2.a_3(0, 1, "city", "TEXT", null, false));
                hashMap2.put("latitude", new l5.a_2.a_3(0, 1, "latitude", "TEXT", null, false));
                hashMap2.put("description", new l5.a_2.a_3(0, 1, "description", "TEXT", null, false));
                hashMap2.put("labelAddress", new l5.a_2.a_3(0, 1, "labelAddress", "TEXT", null, false));
                hashMap2.put("locationId", new l5.a_2.a_3(0, 1, "locationId", "INTEGER", null, false));
                hashMap2.put("fullName", new l5.a_2.a_3(0, 1, "fullName", "TEXT", null, false));
                hashMap2.put("defaultAddress", new l5.a_2.a_3(0, 1, "defaultAddress", "INTEGER", null, false));
                hashMap2.put("locationOpen", new l5.a_2.a_3(0, 1, "locationOpen", "TEXT", null, false));
                hashMap2.put("province", new l5.a_2.a_3(0, 1, "province", "TEXT", null, false));
                hashMap2.put("phone", new l5.a_2.a_3(0, 1, "phone", "TEXT", null, false));
                hashMap2.put("shippingInstruction", new l5.a_2.a_3(0, 1, "shippingInstruction", "TEXT", null, false));
                hashMap2.put("district", new l5.a_2.a_3(0, 1, "district", "TEXT", null, false));
                hashMap2.put("customerId", new l5.a_2.a_3(0, 1, "customerId", "INTEGER", null, false));
                hashMap2.put("locationStatus", new l5.a_2.a_3(0, 1, "locationStatus", "INTEGER", null, false));
                hashMap2.put("serviceLevelId", new l5.a_2.a_3(0, 1, "serviceLevelId", "INTEGER", null, false));
                // As with banner, the last column, longitude, goes through b1_2.j instead of put.
                HashSet foreignKeys2 = b1_2.j(hashMap2, "longitude", new l5.a_2.a_3(0, 1, "longitude", "TEXT", null, false), 0);
                HashSet hashSet2 = new HashSet(0);
                l5.a_2 tableInfo2 = new l5.a_2("customerAddress", hashMap2, foreignKeys2, hashSet2);
                l5.a_2 found2 = l5.a_2.a(database, "customerAddress");
                if (!tableInfo2.equals(found2)) {
                    return new w_2.b_2(false, TableInfoFormatter.format("customerAddress(com.fendavel.shop.core.localstorage.entity.CustomerAddressEntity).\n Expected:\n", tableInfo2, "\n Found:\n", found2));
                }
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("id", new l5.a_2.a_3(1, 1, "id", "INTEGER", null, false));
                hashMap3.put("imageUrl", new l5.a_2.a_3(0, 1, "imageUrl", "TEXT", null, false));
                hashMap3.put("referralPageUrl", new l5.a_2.a_3(0, 1, "referralPageUrl", "TEXT", null, false));
                hashMap3.put("thumbnailUrl", new l5.a_2.a_3(0, 1, "thumbnailUrl", "TEXT", null, false));
                hashMap3.put("title", new l5.a_2.a_3(0, 1, "title", "TEXT", null, false));
                hashMap3.put("message", new l5.a_2.a_3(0, 1, "message", "TEXT", null, false));
                hashMap3.put("point", new l5.a_2.a_3(0, 1, "point", "INTEGER", null, false));
                HashSet foreignKeys3 = b1_2.j(hashMap3, "url", new l5.a_2.a_3(0, 1, "url", "TEXT", null, false), 0);
                HashSet hashSet3 = new HashSet(0);
                l5.a_2 tableInfo3 = new l5.a_2("referral", hashMap3, foreignKeys3, hashSet3);
                l5.a_2 found3 = l5.a_2.a(database, "referral");
                if (!tableInfo3.equals(found3)) {
                    return new w_2.b_2(false, TableInfoFormatter.format("referral(com.fendavel.shop.core.localstorage.entity.ReferralEntity).\n Expected:\n", tableInfo3, "\n Found:\n", found3));
                }
                // Reached only when all three tables matched, and no message is attached.
                return new w_2.b_2(true, null);
            }

            @Override
            public final void e() {
            }
        }, "d21b3f0c8f3acebd9695f5b940ad3c2f", "df102d6f7a6a30acc077460b4f47e636");
        Context context = config.a;
        j_2.g(context, "context");
        // config.b and the two false flags pass through unchanged; the value returned comes from
        // config.c.d, not from this class.
        o5.c_2.b_2 configuration = new o5.c_2.b_2(context, config.b, openHelper, false, false);
        return config.c.d(configuration);
    }

    @Override
    public final Set<Class<? extends t1.c_2>> i() {
        // Returns a new empty set on each call.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        // Each of the two converter classes is mapped to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(CrossSellResult.class, Collections.emptyList());
        hashMap.put(EntityConverter.class, Collections.emptyList());
        return hashMap;
    }
}
