/*
 * Holds one note read from JSON, with text, image, author, equipment, project and time, and is
 * Serializable for Java serialization.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * leaving keys absent from the JSON at those defaults.
 */
data class GetNotesData(

    @SerializedName("Image")
    var image: String? = "",

    @SerializedName("Notes")
    var notes: String? = "",

    @SerializedName("NotesId")
    var notesId: Int = 0,

    @SerializedName("ProfilePictureURL")
    var profilePictureURL: String? = "",

    @SerializedName("ProfilePictureCFURL")
    var profilePictureCFURL: String? = "",

    @SerializedName("EquipmentName")
    var equipmentName: String? = "",

    @SerializedName("EquipmentNameTag")
    var equipmentNameTag: String? = "",

    @SerializedName("UserID")
    var userID: Int = 0,

    @SerializedName("EquipmentId")
    var equipmentId: Int = 0,

    @SerializedName("UserName")
    var userName: String? = "",

    @SerializedName("DateTime")
    var dateTime: String = "",
    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int = 0,

    @SerializedName("ProjectID")
    var projectID: Int = 0,

    var observeNoteTableId:Int =0

): Serializable {}
