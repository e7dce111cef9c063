/*
 * Encrypts and decrypts with AES in two separate pairs: a ByteArray pair using GCM with a
 * SecretKey, and a String pair using CBC with PKCS5 padding keyed by a string's UTF-8 bytes. Each
 * encrypt draws a fresh random IV and prepends it, and the matching decrypt slices that prefix
 * off, so each pair can read only its own output.
 */
package app.com.cami.utility

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// AES key used by the String-based encrypt/decrypt
 val camiKey = "AES_KEY_16_CHARS"

@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * Output is the 12-byte nonce, then the ciphertext with a 16-byte (128-bit) tag appended; a 5-byte
 * input gives 12 + 5 + 16 = 33 bytes.
 */
fun encrypt(plainText: ByteArray, key: SecretKey): ByteArray {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val iv = ByteArray(12)
    SecureRandom().nextBytes(iv)
    cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
    return iv + cipher.doFinal(plainText)
}
// Function to encrypt a String using AES
fun encrypt(plainText: String, key: String): String {
    // The key's UTF-8 bytes must number 16, 24 or 32, or cipher.init throws InvalidKeyException.
    val keyBytes = key.toByteArray(Charsets.UTF_8)
    val secretKey = SecretKeySpec(keyBytes, "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    // blockSize is 16 for AES, so the 16 random IV bytes lead the Base64 payload.
    val iv = ByteArray(cipher.blockSize)
    SecureRandom().nextBytes(iv)
    val ivSpec = IvParameterSpec(iv)

    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
    val cipherText = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
    val combinedData = iv + cipherText
    return Base64.encodeToString(combinedData, Base64.DEFAULT)
}

@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun decrypt(cipherText: ByteArray, key: SecretKey): ByteArray {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // The nonce comes from the first 12 bytes; if the tag does not match, doFinal throws rather
    // than returning data.
    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, cipherText, 0, 12))
    return cipher.doFinal(cipherText, 12, cipherText.size - 12)
}
// Function to decrypt a String using AES and return a String
fun decrypt(cipherText: String, key: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    val combinedData = Base64.decode(cipherText, Base64.DEFAULT)
    // The 16-byte IV is split off, and the remainder must be a whole number of 16-byte blocks.
    val iv = combinedData.copyOfRange(0, cipher.blockSize)
    val cipherTextBytes = combinedData.copyOfRange(cipher.blockSize, combinedData.size)
    val ivSpec = IvParameterSpec(iv)
    val keyBytes = key.toByteArray(Charsets.UTF_8)
    val secretKey = SecretKeySpec(keyBytes, "AES")

    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
    val decryptedText = cipher.doFinal(cipherTextBytes)
    return String(decryptedText, Charsets.UTF_8)
}

// Test encryption and decryption
val keyBytes = ByteArray(32) // 256-bit key
val key = SecretKeySpec(keyBytes, "AES")

// Example usage
val cipherText = encrypt("Hello CaMI Developers", camiKey)
/**
 * Runs one round trip through the String pair when the file's top-level properties are
 * initialized.
 */
val decryptedText = decrypt(cipherText, camiKey)
