package app.staff;

import d5.e_2;

import d9.a_2;

public final class ViewStateFactory implements e_2<StatusRepositoryImpl> {

    private final a_2<StatusApi> navigatorProvider;

    public ViewStateFactory(a_2<StatusApi> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static ViewStateFactory create(a_2<StatusApi> navigatorProvider) {
        return new ViewStateFactory(navigatorProvider);
    }

    /**
     * Builds directly from a given StatusApi, skipping the provider.
     */
    public static StatusRepositoryImpl newInstance(StatusApi navigator) {
        return new StatusRepositoryImpl(navigator);
    }

    @Override
    public StatusRepositoryImpl get() {
        // The provider is asked again on every call, so each result is a new StatusRepositoryImpl.
        return newInstance(navigatorProvider.get());
    }
}
