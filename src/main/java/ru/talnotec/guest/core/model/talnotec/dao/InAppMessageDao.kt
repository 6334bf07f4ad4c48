/*
 * Room storage of in-app messages, read as observable lists of all messages, active ones only, or
 * one by id.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage

@Dao
interface InAppMessageDao {

    /**
     * A no-argument call to getMessages() resolves here, because Kotlin prefers the overload that
     * needs no defaults. Pass isActive explicitly to reach the filtered query.
     */
    @Query("SELECT * FROM $TABLE")
    fun getMessages(): Flowable<List<InAppMessage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: InAppMessage): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: List<InAppMessage>): List<Long>

    /**
     * Returns a list even for one id; with the default isActive = true, an inactive message yields
     * an empty list.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID in(:id) AND $IS_ACTIVE == :isActive")
    fun get(id: String, isActive: Boolean = true): Flowable<List<InAppMessage>>

    @Query("SELECT * FROM $TABLE WHERE $IS_ACTIVE == :isActive")
    fun getMessages(isActive: Boolean = true): Flowable<List<InAppMessage>>

    @Query("DELETE FROM $TABLE")
    fun deleteAll()

    companion object {
        const val TABLE = "messages"
        const val ID = "id"
        const val IS_ACTIVE = "isActive"
    }
}
