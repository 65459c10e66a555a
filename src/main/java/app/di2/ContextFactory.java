/*
 * Supplies a Context by calling AppModule.provideContext on every get(), with no other
 * dependencies. A null result from the module throws a NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
