/*
 * Provides a KeyProvider from CoreModule alone: get defers to the static provideSettings, which
 * calls provideSettingsStore.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import common.settings.KeyProvider;

public final class SettingsFactory implements Factory<KeyProvider> {
    private final CoreModule module;

    public SettingsFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public KeyProvider get() {
        return provideSettings(module);
    }

    public static SettingsFactory create(CoreModule module) {
        return new SettingsFactory(module);
    }

    public static KeyProvider provideSettings(CoreModule module) {
        // A null store makes checkNotNull throw NullPointerException; each get asks the module
        // again.
        return Preconditions.checkNotNull(module.provideSettingsStore());
    }
}
