/*
 * Room entity for one stored API request in OfflineDataTable, with its argument string, API name
 * and time text.
 */
package app.com.cami.roomDB.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 makes SQLite assign the next id on insert; the Kotlin property names differ from
 * their column names.
 */
@Entity(tableName = "OfflineDataTable")
data class OfflineDataDBModel(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "arguments") var request: String,
    @ColumnInfo(name = "api") val api_name: String,
    @ColumnInfo(name = "time") var timestamp: String = ""
)
