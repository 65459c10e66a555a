/*
 * Implements SharedPreferences over the private "SettingsPreferences" file, storing string, int,
 * long and float values as Base64 text encrypted with a password-based cipher. The password is a
 * random 20-byte value, RSA-encrypted with a key pair held in the Android Keystore under
 * "EncryptionAlias2" and saved in the same file; the secret getter creates both on first use.
 * Typed getters decrypt and parse, falling back to the default on any failure, while
 * EncryptedEditor encrypts before handing values to a plain editor. Booleans, removal, clearing,
 * contains and listeners go straight to the underlying file.
 */
package legacy.cyrevel.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.security.KeyPairGeneratorSpec
import android.util.Base64

import cyrevel.com.cyrevel.R

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import javax.security.auth.x500.X500Principal

/**
 * The salt feeds every encrypt and decrypt call, so values written with one salt only read back
 * through an instance built with the same salt; otherwise the getters return their defaults.
 */
class EncryptedPreferences (
    private val context: Context,

    private val salt: ByteArray
) : SharedPreferences {



    /**
     * This file holds both the encrypted values and the encrypted secret under
     * "ENCRYPTION_SECRET_KEY3", so contains and clear on this class also see that entry.
     */
    private val prefs  =
        context.getSharedPreferences("SettingsPreferences", Context.MODE_PRIVATE)

    /**
     * A null input is encrypted as zero bytes, so a null written through the editor reads back as
     * an empty string rather than as a missing key.
     */
    private fun encrypt(input:String?):String{
        // Reads the secret once up front, which also creates and stores it when missing
        secret
        try {
            val bytes = input?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)

            val keyFactory =
                SecretKeyFactory.getInstance("PBEWithMD5AndDES")

            // Each reference to secret reruns its getter, including the Keystore lookup and the
            // RSA decryption.
            val keySpec = PBEKeySpec(secret.toCharArray())

            val key = keyFactory.generateSecret(keySpec)

            val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
            // The salt and the iteration count of 20 must match those used in decrypt, or
            // decryption fails.
            pbeCipher.init(Cipher.ENCRYPT_MODE, key, PBEParameterSpec(salt, 20))

            val out = pbeCipher.doFinal(bytes)

            // NO_WRAP keeps the text on one line; decrypt's DEFAULT decoding accepts that form
            // too.
            return Base64.encode(out, Base64.NO_WRAP).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }


    /**
     * Reverses encrypt with the same derived key; any failure becomes a RuntimeException, which
     * the typed getters catch and turn into their default.
     */
    private fun decrypt(input:String?): String {
        // Reads the secret once up front, which also creates and stores it when missing
        secret

        try {
            val bytes = input?.let{Base64.decode(it, Base64.DEFAULT)} ?: ByteArray(0)

            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val key = keyFactory.generateSecret(PBEKeySpec(secret.toCharArray()))

            val pbeCipher = Cipher.getInstance("PBEWithMD5AndDES")
            pbeCipher.init(Cipher.DECRYPT_MODE, key, PBEParameterSpec(salt, 20))
            return pbeCipher.doFinal(bytes).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            throw RuntimeException()
        }

    }

    /**
     * Generating through the AndroidKeyStore provider also stores the pair under the alias, so
     * later reads of orCreateKeyPair load it instead of making another.
     */
    private fun generateKeyPair(): KeyPair {

        val keyPairGenerator =  KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

        val cal = Calendar.getInstance()
        val start = cal.time

        // The self-signed certificate runs from now until one year later, for example from a start
        // in March to the next March.
        cal.add(Calendar.YEAR, 1)
        val end = cal.time

        val keyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context)
            .setAlias("EncryptionAlias2")
            .setSubject(X500Principal("CN=" + context.getString(R.string.app_name)))
            .setStartDate(start)
            .setEndDate(end)
            .setKeySize(2048)
            .setSerialNumber(BigInteger.ONE)
            .build()
        keyPairGenerator.initialize(keyPairGeneratorSpec)
        return keyPairGenerator.generateKeyPair()
    }

    private val orCreateKeyPair: KeyPair
        get() {
            val keyStore =  KeyStore.getInstance("AndroidKeyStore")
            // The Keystore must be loaded before it can be queried; it takes no stream or
            // password.
            keyStore.load(null)
            return if (keyStore.containsAlias("EncryptionAlias2"))
                loadKeyPair(keyStore)
            else
                generateKeyPair()
        }

    private fun loadKeyPair(keyStore: KeyStore): KeyPair {

        val publicKey = keyStore.getCertificate("EncryptionAlias2").publicKey
        // Keystore entries take no protection parameter, hence null.
        val privateKey = keyStore.getEntry("EncryptionAlias2", null) as KeyStore.PrivateKeyEntry
        return KeyPair(publicKey, privateKey.privateKey)
    }

    /**
     * Reading this property can write to the file and create the key pair: it reads the stored
     * value, generates one if missing, then decrypts it with the private RSA key and returns the
     * result as UTF-8 text.
     */
    val secret: String
        @SuppressLint("ApplySharedPref")
        get() {
            var storedSecret = prefs.getString("ENCRYPTION_SECRET_KEY3", null)
            if (storedSecret == null) {
                storedSecret = generateAndStoreSecret()
            }
            val keyPair = orCreateKeyPair
            try {
                val pgCipher =
                    Cipher.getInstance("RSA")
                pgCipher.init(Cipher.DECRYPT_MODE, keyPair.private)
                return String(
                    pgCipher.doFinal(
                        storedSecret.toByteArray(
                            StandardCharsets.UTF_8
                        )
                    ),
                    StandardCharsets.UTF_8
                )

            } catch (e: Exception) {
                // After a failed decryption the stored secret is removed, so the next read
                // generates a fresh one; values encrypted earlier then no longer decrypt and the
                // getters return their defaults.
                prefs.edit().remove("ENCRYPTION_SECRET_KEY3").commit()
            }
            return ""
        }

    // Returns the stored, RSA-encrypted form of the new secret
    @SuppressLint("ApplySharedPref")
    private fun generateAndStoreSecret(): String {
        // 20 random bytes form the password before RSA encryption.
        val random = SecureRandom()
        val eKey = ByteArray(20)
        random.nextBytes(eKey)
        val keyPair = orCreateKeyPair
        val pgCipher =
            Cipher.getInstance("RSA")
        pgCipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
        val bytes = pgCipher.doFinal(eKey)

        // commit writes synchronously, so the entry is on disk before the value is returned.
        prefs.edit()
            .putString("ENCRYPTION_SECRET_KEY3", String(bytes, StandardCharsets.UTF_8))
            .commit()

        return String(bytes, StandardCharsets.UTF_8)
    }

    override fun getAll(): Map<String, *> {
        throw UnsupportedOperationException()
    }

    override fun getString(key: String, defValue: String?): String? {

        // A missing key and a value that fails to decrypt both yield defValue.
        return when (val v = prefs.getString(key, null)) {
            null -> defValue
            else -> try {
               decrypt(v)

            }catch (ex:Exception){
                defValue
            }


        }

    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return null
    }

    override fun getInt(key: String, defValue: Int): Int {
        // putInt stores the decimal text encrypted, for example 42 as encrypt("42"), so decryption
        // or parse failure gives defValue.
        return when (val v = prefs.getString(key, null)) {
            null -> defValue
            else -> try {
                decrypt(v).toInt()

            }catch (ex:Exception){
                defValue
            }

        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        return when (val v = prefs.getString(key, null)) {
            null -> defValue
            else -> try {
                decrypt(v).toLong()

            }catch (ex:Exception){
                defValue
            }

        }
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return when (val v = prefs.getString(key, null)) {
            null -> defValue
            else -> try {
                decrypt(v).toFloat()

            }catch (ex:Exception){
                defValue
            }
        }
    }

    /**
     * Booleans are stored in plain form by putBoolean, so they are read without decryption.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    /**
     * Checks the raw key name.
     */
    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun edit(): EncryptedEditor {
        return EncryptedEditor()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Wraps one editor of the underlying file, taken when this editor is created; nothing is
     * written until commit or apply is called.
     */
    inner class EncryptedEditor : SharedPreferences.Editor {

        private val delegate: SharedPreferences.Editor = prefs.edit()

        override fun putString(key: String, value: String?): EncryptedEditor {
            // Encrypting reads the secret, which may itself write the secret entry to the file
            // before this editor commits.
            delegate.putString(key, encrypt(value))
            return this
        }

        override fun remove(key: String): EncryptedEditor {
            delegate.remove(key)
            return this
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor? {
            return null
        }

        /**
         * Clearing also removes the stored secret entry, so the next access generates a new one.
         */
        override fun clear(): EncryptedEditor {
            delegate.clear()
            return this
        }

        override fun putInt(key: String, value: Int): EncryptedEditor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putLong(key: String, value: Long): EncryptedEditor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        /**
         * The float is stored as its toString text, for example 1.5f as "1.5", which getFloat
         * parses back.
         */
        override fun putFloat(key: String, value: Float): EncryptedEditor {
            delegate.putString(key, encrypt(value.toString()))
            return this
        }

        override fun putBoolean(key: String, value: Boolean): EncryptedEditor {
            delegate.putBoolean(key, value)
            return this
        }



        override fun commit(): Boolean {
            return delegate.commit()
        }

        override fun apply() {
            delegate.apply()
        }
    }


}
