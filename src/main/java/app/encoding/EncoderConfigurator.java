package app.encoding;

import androidx.annotation.NonNull;

/**
 * Lets a caller add encoder registrations to a registry without knowing its concrete type.
 */
public interface EncoderConfigurator {
    /**
     * Configures the given encoder registry.
     *
     * @param encoderConfig the registry to configure.
     */
    void configure(@NonNull EncoderRegistry<?> encoderConfig);
}
