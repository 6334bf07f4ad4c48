/*
 * Tests GuestDatabase on file-backed databases in the Robolectric application: the migration chain
 * from version 1, re-emission of a Flowable query, and DAO lookups. open() builds each database
 * with GUEST_DB_MIGRATIONS and records it, and the @After method closes all of them. Writes go
 * through background(), and reads block on the returned streams.
 */
package ru.talnotec.guest.core.storage

import android.content.Context
import androidx.room.Room
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus

@RunWith(RobolectricTestRunner::class)
class GuestDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<GuestDatabase>()

    private fun open(name: String = "guest.db") =
        Room.databaseBuilder(context, GuestDatabase::class.java, name)
            .addMigrations(*GUEST_DB_MIGRATIONS)
            .build()
            .also { opened += it }

    // Room refuses DAO calls on the main thread, as in the app
    private fun <T> background(block: () -> T): T {
        var result: T? = null
        // join() both waits for the block and makes its write to result visible to this thread.
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun upgradeFromVersion1EndsInTheSchemaOfTheEntities() {
        // The first open makes Room create the current schema in old.db; the database is then
        // closed so raw SQLite can edit the file.
        open("old.db").apply { openHelper.writableDatabase }.close()
        // Version 1: the tables and columns that migrations 1→2 … 16→17 add are not there yet
        context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null).apply {
            // Drops the listed tables, Room's own room_master_table among them.
            listOf("tags", "addresses", "restaurantTables", "socialNetwork", "calculatedOrders",
                "brandInfos", "room_master_table").forEach { execSQL("DROP TABLE $it") }
            listOf("orderItems.comment", "orderItems.reason", "restaurants.deliveryBeginTime",
                "restaurants.deliveryEndTime", "specificities.price", "specificities.saleTarget",
                "itemSpecificities.price", "menu.rating").forEach {
                // E.g. "menu.rating" splits into table menu and column rating.
                val (table, column) = it.split('.')
                execSQL("ALTER TABLE $table DROP COLUMN $column")
            }
            // Version 1 makes the next Room open run every migration up to the current version.
            version = 1
            close()
        }

        // Room checks every table against the entities after migrating and throws on a difference
        val database = open("old.db")
        // Version 17 is reached only if every migration ran and the result passed Room's check.
        assertEquals(17, database.openHelper.writableDatabase.version)
    }

    @Test
    fun flowableReEmitsAfterInsert() {
        val database = open()
        // test() subscribes at once; the first emission is the empty table.
        val brands = database.brandInfoDao().getBrandsInfo().test()
        brands.awaitCount(1)

        // The insert on another thread makes Room re-run the observed query, which gives a second
        // emission.
        background { database.brandInfoDao().insert(BrandInfo(3, "Mario")) }

        brands.awaitCount(2)
        assertEquals(listOf(emptyList(), listOf(BrandInfo(3, "Mario"))), brands.values())
        // Ends the subscription before the database is closed.
        brands.cancel()
    }

    @Test
    fun ordersAreFoundByIdAndByRestaurantAndStatus() {
        val dao = open().orderDao()
        val draft = Order("draft", restaurantKey = "7", status = OrderStatus.NEW)
        val connected = Order("42", restaurantKey = "7").apply { uniqueTableId = 5 }
        val delivery = Order("43", restaurantKey = "7", deliveryStatus = DeliveryStatus.NEW_DELIVERY)
        val paid = Order("44", restaurantKey = "7", status = OrderStatus.PAYED)
        val otherRestaurant = Order("45", restaurantKey = "8")
        background { dao.insert(listOf(draft, connected, delivery, paid, otherRestaurant)) }

        // Expected: draft, 42 and 43; 44 (PAYED) and 45 (restaurant 8) are left out.
        val actual = dao.getOrdersInRestaurant(
            "7",
            arrayOf(OrderStatus.NEW, OrderStatus.UNPAYED, OrderStatus.PRE_CHECK),
            arrayOf(DeliveryStatus.NEW_DELIVERY, DeliveryStatus.IN_RESTAURANT)
        ).blockingFirst()
        // Sorted because the query's order isn't asserted; as strings, "42" < "43" < "draft".
        assertEquals(listOf("42", "43", "draft"), actual.map { it.id }.sorted())
        // uniqueTableId, which was set after construction, survives the round trip.
        assertEquals(5L, dao.getOrder("42").blockingFirst().uniqueTableId)

        background { dao.delete("draft") }
        // Only draft disappears; 44 and 45, which the query above left out, are still stored.
        assertEquals(listOf("42", "43", "44", "45"), dao.getOrders().blockingFirst().map { it.id }.sorted())
    }

    @Test
    fun lastAddressIsTheNewestOfTheClient() {
        val database = open()
        // Client 1 gets two addresses and client 2 gets one; the newest address of client 1 is the
        // one inserted last.
        background {
            database.clientDao().insert(Client(1))
            database.clientDao().insert(Client(2))
            database.addressDao().insert(Address(1, "г. Москва, Тверская, дом 1"))
            database.addressDao().insert(Address(2, "г. Казань, Баумана"))
            database.addressDao().insert(Address(1, "г. Москва, Арбат, дом 5"))
        }

        // The timeout turns a query that never emits into a failure after 5 s instead of a hang.
        val last = database.addressDao().loadClientLastAddress(1).timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("Арбат", last.street)
    }
}
