/*
 * Room access for the restaurantTables table: a full clear, a replacing insert, and a lookup of
 * tables by uniqueCode and active flag.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import ru.talnotec.guest.core.model.talnotec.entity.Table

@Dao
interface TableDao {
    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(tables:List<Table>):List<Long>

    /**
     * This returns a Single, so it queries once and does not follow later changes. When nothing
     * matches, it yields an empty list rather than an error.
     */
    @Query("SELECT * FROM $TABLE WHERE $UNIQUE_CODE = :uniqueCode AND $IS_ACTIVE = :isActive")
    abstract fun getTableByUniqueId(uniqueCode:String, isActive: Boolean = true):Single<List<Table>>

    companion object {
        internal const val TABLE = "restaurantTables"

        internal const val ID = "id"
        internal const val UNIQUE_CODE = "uniqueCode"
        internal const val GROUP_ID = "groupId"
        internal const val IS_ACTIVE = "isActive"
    }

}
