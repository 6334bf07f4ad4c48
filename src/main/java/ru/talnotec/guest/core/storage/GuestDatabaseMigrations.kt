/*
 * Upgrades the guest app's Room SQLite schema one version at a time, from 1 up to 17. Each
 * Migration object runs plain SQL through execSQL. Each one adds columns, creates tables, or drops
 * and rebuilds tables. GUEST_DB_MIGRATIONS collects all of them. Room matches migrations by their
 * start and end versions, so a database at version 5 runs 5→6, then 6→7, and so on through 16→17.
 * After the last step, Room checks the resulting tables against its entity definitions, so the
 * columns, nullability, keys and index names written here must match those entities exactly.
 */
package ru.talnotec.guest.core.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val LIST_ITEM_SEPARATOR = "|"

/**
 * SQLite only allows ADD COLUMN … NOT NULL when a non-null default is given. The empty-string
 * default fills the new column in rows that already exist.
 */
val APP_MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE orderItems ADD COLUMN comment TEXT NOT NULL DEFAULT ''")
    }

}

val APP_MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The two columns are added in separate execSQL calls because each call runs a single
        // statement. Existing restaurants get 0 for both times.
        database.execSQL("ALTER TABLE restaurants\n" +
                " ADD COLUMN deliveryBeginTime INTEGER NOT NULL DEFAULT 0;")
        database.execSQL("ALTER TABLE restaurants\n" +
                " ADD COLUMN deliveryEndTime INTEGER NOT NULL DEFAULT 0")
    }

}

/**
 * The drop-and-create discards every row in restaurantInfos, so the table has to be filled again
 * from its source. The new composite key allows the same restaurantKey to appear under different
 * hosts.
 */
val APP_MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("DROP TABLE restaurantInfos")
            execSQL("CREATE TABLE IF NOT EXISTS restaurantInfos\n" +
                    "                    (`restaurantKey` INTEGER NOT NULL DEFAULT 0,\n" +
                    "                    `name` TEXT NOT NULL,\n" +
                    "                    `latitude` TEXT NOT NULL,\n" +
                    "                    `longitude` TEXT NOT NULL,\n" +
                    "                    `image` TEXT NOT NULL,\n" +
                    "                    `address` TEXT NOT NULL,\n" +
                    "                    `phone` TEXT NOT NULL,\n" +
                    "                    `host` TEXT NOT NULL,\n" +
                    "                    `socketHost` TEXT NOT NULL,\n" +
                    "                    `socketPort` INTEGER NOT NULL DEFAULT 0,\n" +
                    "                    PRIMARY KEY (restaurantKey, host))")
        }

    }
}

/**
 * Four columns are added to restaurantInfos, one statement per call. Existing rows get 0, 0, ''
 * and 0. brandInfos starts empty, so its columns need no defaults.
 */
val APP_MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE restaurantInfos\n" +
                    ""
                    + " ADD COLUMN id INTEGER NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE restaurantInfos\n" +
                    ""
                    + " ADD COLUMN brandId INTEGER NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE restaurantInfos\n" +
                    ""
                    + " ADD COLUMN newsIds TEXT NOT NULL DEFAULT '';")
            execSQL("ALTER TABLE restaurantInfos\n" +
                    ""
                    + " ADD COLUMN bonuses INTEGER NOT NULL DEFAULT 0;")

            execSQL("CREATE TABLE IF NOT EXISTS brandInfos\n" +
                    " (`id` INTEGER NOT NULL,\n" +
                    " `name` TEXT NOT NULL,\n" +
                    " `image` TEXT NOT NULL,\n" +
                    " `restCount` INTEGER NOT NULL,\n" +
                    " PRIMARY KEY(`id`))")

        }


    }
}

/**
 * Existing news rows are lost when the table is rebuilt. In the new table a row is keyed by the
 * pair (newsId, restKey), and isActive defaults to 1 rather than 0.
 */
val APP_MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("DROP TABLE news")
            execSQL("CREATE TABLE IF NOT EXISTS news\n" +
                    "                    (`newsId` INTEGER NOT NULL DEFAULT 0,\n" +
                    "                    `restKey` INTEGER NOT NULL DEFAULT 0,\n" +
                    "                    `title` TEXT NOT NULL,\n" +
                    "                    `description` TEXT NOT NULL,\n" +
                    "                    `url` TEXT NOT NULL,\n" +
                    "                    `imageUrl` TEXT NOT NULL,\n" +
                    "                    `previewUrl` TEXT NOT NULL,\n" +
                    "                    `date` INTEGER NOT NULL DEFAULT 0,\n" +
                    "                    `isActive` INTEGER NOT NULL DEFAULT 1,\n" +
                    "                    `videoUrl` TEXT NOT NULL,\n" +
                    "                    `shown` INTEGER NOT NULL DEFAULT 0,\n" +
                    "                    PRIMARY KEY (`newsId`, `restKey`))")
        }
    }

}

val APP_MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE restaurantInfos ADD COLUMN clientId INTEGER NOT NULL DEFAULT 0")
    }
}
/**
 * The orders table is dropped, so all saved orders are deleted. The indexes are created after the
 * table because they refer to it. Their names follow Room's index_<table>_<column> pattern, which
 * Room compares during validation.
 */
val APP_MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("DROP TABLE orders")
            execSQL("CREATE TABLE IF NOT EXISTS orders\n" +
                    " (`id` TEXT NOT NULL,\n" + " `code` TEXT NOT NULL,\n" +
                    " `visualCode` TEXT NOT NULL,\n" +
                    " `status` INTEGER NOT NULL DEFAULT 0,\n" +
                    " `comment` TEXT NOT NULL,\n" +
                    " `date` INTEGER NOT NULL DEFAULT 0,\n" +
                    " `restaurantKey` TEXT NOT NULL,\n" +
                    " `deliveryStatus` INTEGER NOT NULL DEFAULT 0,\n" +
                    " PRIMARY KEY (`id`))")
            execSQL("CREATE  INDEX `index_orders_status` ON `orders` (`status`)")
            execSQL("CREATE  INDEX `index_orders_deliveryStatus` ON `orders` (`deliveryStatus`)")
        }
    }
}

/**
 * The tags table is new and starts empty, and id is its single-column key.
 */
val APP_MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("CREATE TABLE IF NOT EXISTS tags\n" +
                    " (`id` INTEGER NOT NULL DEFAULT 0,\n" +
                    " `name` TEXT NOT NULL,\n" +
                    " `isActive` INTEGER NOT NULL DEFAULT 1,\n" +
                    " `icon` TEXT NOT NULL,\n" +
                    " PRIMARY KEY (`id`))")
        }
    }

}

/**
 * Existing order items get '' for the new reason column.
 */
val APP_MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE orderItems ADD COLUMN reason TEXT NOT NULL DEFAULT ''")
        }
    }

}

/**
 * Prices are stored as TEXT, and existing rows get the string '0' rather than a number.
 */
val APP_MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE specificities ADD COLUMN price TEXT NOT NULL DEFAULT '0'")
            execSQL("ALTER TABLE itemSpecificities ADD COLUMN price TEXT NOT NULL DEFAULT '0'")
        }
    }
}

/**
 * The addresses table has a foreign key to clients with ON DELETE CASCADE. When SQLite enforces
 * foreign keys, deleting a client also deletes that client's addresses. In this version street is
 * still NOT NULL.
 */
val APP_MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("CREATE TABLE IF NOT EXISTS `addresses`\n" +
                    " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    " `clientId` INTEGER NOT NULL,\n" +
                    " `city` TEXT,\n" +
                    " `street` TEXT NOT NULL,\n" +
                    " `house` TEXT,\n" +
                    " `entrance` TEXT,\n" +
                    " `floor` TEXT,\n" +
                    " `flat` TEXT,\n" +
                    " FOREIGN KEY(`clientId`) REFERENCES `clients`(`id`)\n" +
                    " ON UPDATE NO ACTION ON DELETE CASCADE )")

            // The index on clientId speeds up lookups and cascades through the foreign key column.
            execSQL("CREATE  INDEX `index_addresses_clientId`" +
                    " ON `addresses` (`clientId`)")

            // Existing orders get 0 in isPrepaid.
            execSQL("ALTER TABLE orders ADD COLUMN `isPrepaid`" +
                    " INTEGER NOT NULL DEFAULT 0")
        }
    }
}

/**
 * Every existing specificities row gets 3 as its saleTarget.
 */
val APP_MIGRATION_12_13: Migration = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE specificities ADD COLUMN `saleTarget` INTEGER NOT NULL DEFAULT 3")
        }
    }

}

/**
 * In restaurantTables, groupId is the only nullable column. Existing orders get uniqueTableId 0,
 * because the table starts with no rows and AUTOINCREMENT ids begin at 1.
 */
val APP_MIGRATION_13_14: Migration = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("CREATE TABLE IF NOT EXISTS restaurantTables (\n" +
                    " `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    " `code` TEXT NOT NULL, `uniqueCode` TEXT NOT NULL,\n" +
                    " `name` TEXT NOT NULL, `isGroup` INTEGER NOT NULL,\n" +
                    " `groupId` INTEGER,\n" +
                    " `isActive` INTEGER NOT NULL)")

            execSQL("ALTER TABLE orders ADD COLUMN uniqueTableId" +
                    " INTEGER NOT NULL DEFAULT 0")
        }


    }

}

/**
 * This step bundles several schema changes into one version bump, so every statement must succeed
 * for the upgrade to finish.
 */
val APP_MIGRATION_14_15: Migration = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {

            // The composite key allows one row per network type for each restaurant.
            execSQL("CREATE TABLE IF NOT EXISTS socialNetwork (\n" +
                    " `restaurantKey` INTEGER NOT NULL DEFAULT 0,\n" +
                    " `url` TEXT NOT NULL,\n" +
                    " `icon` TEXT NOT NULL,\n" +
                    " `type` TEXT NOT NULL,\n" +
                    " PRIMARY KEY (`restaurantKey`, `type`) )")

            execSQL("ALTER TABLE orders ADD COLUMN `draftVersion`" +
                    " INTEGER NOT NULL DEFAULT 0")

            // calculatedOrders is keyed by orderId, so it holds at most one calculated result per
            // order.
            execSQL("CREATE TABLE IF NOT EXISTS calculatedOrders (\n" +
                    " `orderId` TEXT NOT NULL,\n" +
                    " `draftVersion` INTEGER NOT NULL,\n" +
                    " `sum` TEXT NOT NULL DEFAULT '0',\n" +
                    " PRIMARY KEY(`orderId`))")

            // Existing menu rows get an empty rating.
            execSQL("ALTER TABLE menu ADD COLUMN `rating`" +
                    " TEXT NOT NULL DEFAULT ''")

            //делаем поля адреса nullable
            execSQL("CREATE TABLE IF NOT EXISTS `addresses_tmp`\n" +
                    " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    " `clientId` INTEGER NOT NULL,\n" +
                    " `city` TEXT,\n" +
                    " `street` TEXT,\n" +
                    " `house` TEXT,\n" +
                    " `entrance` TEXT,\n" +
                    " `floor` TEXT,\n" +
                    " `flat` TEXT,\n" +
                    " FOREIGN KEY(`clientId`) REFERENCES `clients`(`id`)\n" +
                    " ON UPDATE NO ACTION ON DELETE CASCADE )")

            // SELECT * copies the columns by position. This works only because addresses_tmp lists
            // the same eight columns in the same order as addresses, and the copy keeps the
            // existing ids.
            execSQL("INSERT INTO `addresses_tmp` SELECT * FROM `addresses`")

            // Dropping the old table also removes its index_addresses_clientId. That is why the
            // CREATE INDEX below, which has no IF NOT EXISTS, does not clash with an existing
            // index.
            execSQL("DROP TABLE `addresses`")

            // SQLite cannot change a column's constraints in place, so the table is rebuilt in a
            // new table and then renamed back.
            execSQL("ALTER TABLE `addresses_tmp` RENAME TO `addresses`")

            // The index is recreated under the same name so that Room's schema check still finds
            // it on the rebuilt table.
            execSQL("CREATE INDEX `index_addresses_clientId`" +
                    " ON `addresses` (`clientId`)")
        }
    }

}

/**
 * Existing calculated orders get the string '0' for both discount and maxBonusSum.
 */
val APP_MIGRATION_15_16: Migration = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE calculatedOrders ADD COLUMN `discount` TEXT NOT NULL DEFAULT '0'")
            execSQL("ALTER TABLE calculatedOrders ADD COLUMN `maxBonusSum` TEXT NOT NULL DEFAULT '0'")
        }
    }
}

/**
 * Existing tags get an empty color.
 */
val APP_MIGRATION_16_17: Migration = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE tags ADD COLUMN `color` TEXT NOT NULL DEFAULT ''")
        }
    }
}

/**
 * The array should hold one migration for each consecutive version pair from 1 to 17. If a step
 * were missing, Room would have no path to upgrade an older database. The order of the entries
 * does not affect which migrations run.
 */
val GUEST_DB_MIGRATIONS: Array<Migration> = arrayOf(APP_MIGRATION_1_2,
        APP_MIGRATION_2_3, APP_MIGRATION_3_4, APP_MIGRATION_4_5,
        APP_MIGRATION_5_6, APP_MIGRATION_6_7,
        APP_MIGRATION_7_8, APP_MIGRATION_8_9, APP_MIGRATION_9_10,
        APP_MIGRATION_10_11, APP_MIGRATION_11_12,
        APP_MIGRATION_12_13, APP_MIGRATION_13_14, APP_MIGRATION_14_15,
        APP_MIGRATION_15_16, APP_MIGRATION_16_17)
