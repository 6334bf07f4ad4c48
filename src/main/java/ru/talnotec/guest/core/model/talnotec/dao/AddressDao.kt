/*
 * Room access to addresses filtered by client id, offering observable queries that re-emit when
 * the table changes plus a blocking one-shot read.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Address

@Dao
interface AddressDao {

    /**
     * REPLACE removes any row whose key conflicts before inserting, and the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(address: Address): Long

    @Query("SELECT * FROM ${Address.TABLE} WHERE ${Address.CLIENT_ID} == :clientId")
    fun loadClientAddresses(clientId: Long): Flowable<List<Address>>

    @Query("SELECT * FROM ${Address.TABLE} WHERE ${Address.CLIENT_ID} == :clientId")
    fun getClientAddresses(clientId: Long): List<Address>

    /**
     * Returns the newest address by creation date; while the client has none, this non-list
     * Flowable emits nothing until one is inserted.
     */
    @Query("SELECT * FROM ${Address.TABLE} WHERE ${Address.CLIENT_ID} == :clientId ORDER BY ${Address.CREATION_DATE} DESC LIMIT 1")
    fun loadClientLastAddress(clientId: Long): Flowable<Address>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(addresses: List<Address>): LongArray

    @Delete
    fun delete(address: Address)
}
