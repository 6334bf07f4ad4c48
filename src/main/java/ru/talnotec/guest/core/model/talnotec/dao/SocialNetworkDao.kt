/*
 * Room access for the socialNetwork table, handled as a whole set: insert a list while replacing
 * clashing rows, delete every row, and stream all rows through a Flowable that emits again on each
 * table change.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork

@Dao
interface SocialNetworkDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(socialNetworks: List<SocialNetwork>):Unit

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll()

    @Query("SELECT * FROM $TABLE")
    abstract fun getSocialNetworks():Flowable<List<SocialNetwork>>

    companion object {
        internal const val TABLE = "socialNetwork"
    }
}
