/*
 * Builds StatusRepositoryImpl objects for Dagger from a single StatusApi provider; get() asks the
 * provider for a value each time and wraps it in a new repository via newInstance.
 */
package app.staff;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewStateFactory implements Factory<StatusRepositoryImpl> {

    private final Provider<StatusApi> navigatorProvider;

    public ViewStateFactory(Provider<StatusApi> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static ViewStateFactory create(Provider<StatusApi> navigatorProvider) {
        return new ViewStateFactory(navigatorProvider);
    }

    /**
     * Builds the repository directly when a StatusApi is already at hand.
     */
    public static StatusRepositoryImpl newInstance(StatusApi navigator) {
        return new StatusRepositoryImpl(navigator);
    }

    @Override
    public StatusRepositoryImpl get() {
        return newInstance(navigatorProvider.get());
    }
}
