/*
 * Declares a subcomponent whose Builder takes a DoorSlamActivity and returns an injector for its
 * members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.doorslam.ui.DoorSlamActivity;

@dagger.Subcomponent
public interface DoorSlamActivitySubcomponent extends AndroidInjector<DoorSlamActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<DoorSlamActivity> {
    }
}
