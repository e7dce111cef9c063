/*
 * Tracks a checkout photo's name, local file path and upload state.
 */
package app.com.cami.model

data class CheckoutPhotoModel(var isUpload: Boolean, var imageName: String, var filePath: String)
