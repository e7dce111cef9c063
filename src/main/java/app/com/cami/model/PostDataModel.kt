/*
 * Pairs a JSON request body with an API name and a timestamp string.
 */
package app.com.cami.model

import com.google.gson.JsonObject

data class PostDataModel(val request: JsonObject,
                         val api_name:String,
                         val timestamp:String)
