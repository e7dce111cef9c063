/*
 * Converts between lists of strings and the JSON text that Room stores in a single column.
 */
package app.com.cami.roomDB

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromString(value: String?): ArrayList<String> {
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        // Gson returns null for null input or the text null, and the elvis operator turns that
        // into an empty list.
        return Gson().fromJson<ArrayList<String>>(value, listType) ?: ArrayList()
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String {
        val gson = Gson()
        // A null list serializes as the text null, which reads back as an empty list.
        return gson.toJson(list)
    }
}
