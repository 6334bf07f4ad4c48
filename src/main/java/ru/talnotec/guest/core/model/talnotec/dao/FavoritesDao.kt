/*
 * Room storage of favorites, observed either as the full list or for one product within one
 * restaurant.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Favorite

@Dao
interface FavoritesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favorite: Favorite): Long

    @Query("SELECT * FROM $TABLE")
    fun getFavorites(): Flowable<List<Favorite>>

    /**
     * Both conditions must hold, so the same productId under another restaurantKey is excluded; an
     * empty list is emitted when nothing matches.
     */
    @Query("""SELECT * FROM $TABLE WHERE $PRODUCT_ID == :productId AND $RESTAURANT_KEY == :restaurantKey""")
    fun getFavorites(productId: Long, restaurantKey: Long): Flowable<List<Favorite>>

    /**
     * Matches the row by primary key and returns the number deleted, 0 when absent.
     */
    @Delete
    fun delete(favorite: Favorite): Int

    @Query("DELETE FROM $TABLE")
    fun deleteAll(): Int

    companion object {
        const val TABLE = "favorites"
        const val ID = "id"
        const val RESTAURANT_KEY = "restaurantKey"
        const val PRODUCT_ID = "productId"
    }
}
