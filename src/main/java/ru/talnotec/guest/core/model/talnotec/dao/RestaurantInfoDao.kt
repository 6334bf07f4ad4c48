/*
 * Room access for the restaurantInfos table. It offers single or bulk replacing inserts that
 * return row ids, and Flowable reads of all rows or of the rows for one restaurantKey and host.
 * Its clear returns the number of rows removed.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

@Dao
interface RestaurantInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(restaurant: RestaurantInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(restaurants: List<RestaurantInfo>):List<Long>

    /**
     * Several rows can share a key and host, so a list comes back, sorted by clientId ascending.
     * This keeps each emission in the same order, and a missing match gives an empty list.
     */
    @Query("SELECT * FROM $TABLE WHERE $RESTAURANT_KEY = :restaurantKey AND $HOST = :host ORDER BY $CLIENT_ID")
    abstract fun getRestaurant(restaurantKey: Long, host:String):Flowable<List<RestaurantInfo>>

    @Query("SELECT * FROM $TABLE")
    abstract fun getRestaurantsInfo():Flowable<List<RestaurantInfo>>

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll():Int

    companion object {
        internal const val TABLE = "restaurantInfos"

        internal const val RESTAURANT_KEY = "restaurantKey"
        internal const val HOST = "host"
        internal const val CLIENT_ID = "clientId"
        internal const val IMAGE_URL = "image"
    }
}
