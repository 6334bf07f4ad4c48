/*
 * Room access for the tags table. It clears all rows and returns how many were removed, inserts a
 * list with REPLACE and returns the row ids in list order, and streams the whole table as a
 * Flowable that emits again on every change.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag

@Dao
interface ProductTagDao {

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll():Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(tags:List<ProductTag>):List<Long>

    @Query("SELECT * FROM $TABLE")
    abstract fun getTags():Flowable<List<ProductTag>>

    companion object {
        internal const val TABLE = "tags"
        internal const val ID = "id"
    }
}
