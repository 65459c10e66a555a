package app.encoding;

import androidx.annotation.NonNull;

/**
 * Self-typed so that registerEncoder returns the concrete registry type, keeping fluent chains
 * typed.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    /**
     * Register an encoder.
     *
     * @param clazz clazz to encode.
     * @param encoder encoder to encode with.
     * @param <U> type of the class to encode.
     * @return fluent builder.
     */
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull com.google.firebase.encoders.ObjectEncoder<? super U> encoder);
}
