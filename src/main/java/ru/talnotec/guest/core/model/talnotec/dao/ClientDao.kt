/*
 * Room access to clients, written as an abstract class so the concrete upsert can sit beside the
 * generated insert and update.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Client

@Dao
abstract class ClientDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(client: Client): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(client: Client): Int

    /**
     * Runs update first and then insert with REPLACE, returning the insert's row id; both calls
     * always run.
     */
    fun upsert(client: Client): Long {
        update(client)
        return insert(client)
    }

    @Query("SELECT * FROM ${TABLE}")
    abstract fun loadClients(): Flowable<List<Client>>

    @Query("DELETE FROM ${TABLE}")
    abstract fun deleteAll()

    /**
     * Deletes every client except clientId and returns the count removed; if no row has that id,
     * all rows are deleted.
     */
    @Query("DELETE FROM ${TABLE} WHERE ${ID} != :clientId")
    abstract fun deleteAllExclude(clientId: Long): Int

    companion object {
        const val TABLE = "clients"
        const val ID = "id"
    }
}
