package app.com.cami.roomDB.Dao

import androidx.room.Insert
import androidx.room.Transaction
import androidx.room.Update

/**
 * Base interface to implement base function that used as a DAO
 */

interface BaseDao<T> {

    /**
     * Insert new record into the database
     * @param data represents to be inserted data into the database
     */

    @Insert
    fun insert(data: T)

    /**
     * insert multiple data in a table
     * @param data represents list of objects type of entityDataClass
     */
    @Transaction
    @Insert
    fun insertAll(data: ArrayList<T>)

    /**
     * update multiple data in a table
     * @param data represents to be update data in the database
     */
    @Update
    fun updateAll(data: ArrayList<T>)
}
