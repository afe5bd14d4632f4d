package ir.lorritor.edalatehamrah.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A string store whose values are AES-encrypted. The values and their randomly made key sit in
 * the app's private preferences file "<name>_encrypted", apart from the plain preferences. Keys
 * are stored as they are.
 */
class EncryptedPreferences private constructor(
    private val preferences: SharedPreferences,
    private val secretKey: SecretKey
) {

    fun put(key: String, value: String) {
        preferences.edit().putString(key, encrypt(value)).apply()
    }

    /**
     * The stored value, or defaultValue when nothing was stored under key.
     */
    fun getString(key: String, defaultValue: String): String {
        val stored = preferences.getString(key, null) ?: return defaultValue
        return decrypt(stored)
    }

    // The random IV goes in front of the encrypted bytes, and the whole is kept as Base64 text.
    private fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encrypted = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
        private const val KEY_ENTRY = "encryption_key"

        /**
         * Opens the store called name. Its key is made and saved the first time.
         */
        fun build(context: Context, name: String): EncryptedPreferences {
            val preferences = context.getSharedPreferences(name + "_encrypted", Context.MODE_PRIVATE)
            var encodedKey = preferences.getString(KEY_ENTRY, null)
            if (encodedKey == null) {
                val generator = KeyGenerator.getInstance("AES")
                generator.init(256)
                encodedKey = Base64.encodeToString(generator.generateKey().encoded, Base64.NO_WRAP)
                preferences.edit().putString(KEY_ENTRY, encodedKey).apply()
            }
            return EncryptedPreferences(preferences, SecretKeySpec(Base64.decode(encodedKey, Base64.NO_WRAP), "AES"))
        }
    }
}
