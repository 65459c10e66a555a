/*
 * Passes the dispatching injector on to the activity's injectMembers and does nothing more.
 */
package common.ui;

import dagger.android.DispatchingAndroidInjector;

public final class AndroidInjectionHelper {

  public static void injectFragment(BaseScreenActivity activity, DispatchingAndroidInjector<Object> injector) {
    activity.injectMembers(injector);
  }
}
