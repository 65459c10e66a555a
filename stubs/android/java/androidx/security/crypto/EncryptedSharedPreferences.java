/*
 * Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences. The real class
 * encrypts with a key held in the device's Android Keystore, which the JVM host (Robolectric) does
 * not have; this stand-in stores the preferences unencrypted under the same file name.
 */
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme) {
        // Alias and both schemes go unused; the real create encrypts with them.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
