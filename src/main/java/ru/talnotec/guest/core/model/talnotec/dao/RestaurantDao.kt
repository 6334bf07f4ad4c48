/*
 * Room access for the restaurants table, whose key column is restaurantKey. It offers a replacing
 * insert of one restaurant, Flowable reads of all rows or of one row by key, and a full clear.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant

@Dao
interface RestaurantDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(restaurant: Restaurant):Unit

    @Query("SELECT * FROM $TABLE")
    abstract fun getRestaurants():Flowable<List<Restaurant>>

    /**
     * Looks up by restaurantKey. When no row has that key, the Flowable emits nothing until such a
     * row is inserted.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID = :id")
    abstract fun getRestaurant(id:Long):Flowable<Restaurant>

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll()


    companion object {
        internal const val TABLE = "restaurants"

        internal const val ID = "restaurantKey"
        internal const val DELIVERY_END_TIME = "deliveryEndTime"
        internal const val DELIVERY_BEGIN_TIME = "deliveryBeginTime"


    }
}
