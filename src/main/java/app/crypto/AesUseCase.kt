package app.crypto

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES encryption of the values the app stores on the device. The same text always encrypts to the
 * same Base64 string, so encrypted keys can be looked up.
 */
class AesUseCase(secret: String) {
    private val digest = MessageDigest.getInstance("SHA-256").digest(secret.toByteArray())
    private val key = SecretKeySpec(digest.copyOfRange(0, 16), "AES")
    private val iv = IvParameterSpec(digest.copyOfRange(16, 32))

    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))

    private fun cipher(mode: Int): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").also { it.init(mode, key, iv) }
}
