/*
 * Holds one question and answer pair, which Gson reads from the Question and Answer keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class FAQData(
    @SerializedName("Answer")
    var answer: String,
    @SerializedName("Question")
    var question: String
)
