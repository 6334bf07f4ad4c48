/*
 * Room access for the supportLangs table. deleteAll returns the number of rows removed, insert
 * replaces clashing rows and returns their row ids in list order, and getSupportLangs emits the
 * whole table again after every change.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.SupportLang

@Dao
interface SupportLangDao {

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll():Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(supportLangs:List<SupportLang>):List<Long>

    @Query("SELECT * FROM $TABLE")
    abstract fun getSupportLangs():Flowable<List<SupportLang>>

    companion object {
        internal const val TABLE = "supportLangs"
        internal const val ID = "id"
    }

}
