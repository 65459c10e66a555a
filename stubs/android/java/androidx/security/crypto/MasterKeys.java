/*
 * Stand-in for androidx.security:security-crypto's MasterKeys. The real library keeps its master
 * key in the device's Android Keystore, which the JVM host (Robolectric) does not have; the device
 * keystore is not rebuilt, so the key is only named.
 */
package androidx.security.crypto;

public final class MasterKeys {
    public static final String AES256_GCM_SPEC = "_androidx_security_master_key_";

    public static String getOrCreate(String keySpec) {
        // Returns its argument; no key is made.
        return keySpec;
    }
}
