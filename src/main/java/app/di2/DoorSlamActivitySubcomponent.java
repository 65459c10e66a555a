package app.di2;

import dagger.android.AndroidInjector;
import features.doorslam.ui.DoorSlamActivity;

/**
 * Injector for DoorSlamActivity; the Builder supplies its factory.
 */
public interface DoorSlamActivitySubcomponent extends AndroidInjector<DoorSlamActivity> {

    public interface Builder extends AndroidInjector.Factory<DoorSlamActivity> {
    }
}
