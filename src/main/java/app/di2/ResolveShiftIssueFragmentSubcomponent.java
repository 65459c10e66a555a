/*
 * Declares a subcomponent whose Builder takes a ResolveShiftIssueFragment and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ResolveShiftIssueFragment;

@dagger.Subcomponent
public interface ResolveShiftIssueFragmentSubcomponent extends AndroidInjector<ResolveShiftIssueFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<ResolveShiftIssueFragment> {
    }
}
