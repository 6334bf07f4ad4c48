/*
 * Room storage of menu types: a bulk insert that replaces rows with equal keys, an observable read
 * of every row, and full deletion returning the count removed.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.MenuType

@Dao
interface MenuTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(menuTypes: List<MenuType>): List<Long>

    @Query("SELECT * FROM ${TABLE}")
    fun getMenuTypes(): Flowable<List<MenuType>>

    @Query("DELETE FROM ${TABLE}")
    fun deleteAll(): Int

    companion object {
        const val TABLE = "menuTypes"
        const val ID = "id"
    }
}
