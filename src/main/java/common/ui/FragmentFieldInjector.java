/*
 * Writes injected values into a BaseFragment. The view model factory and the view model class map
 * are assigned straight to its fields, while the child injector is passed through injectInjector.
 */
package common.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

public final class FragmentFieldInjector {

  public static void setViewModelFactory(BaseFragment fragment, ViewModelProvider.Factory factory) {
    fragment.viewModelFactory = factory;
  }

  public static void setChildInjector(BaseFragment fragment, DispatchingAndroidInjector<Object> injector) {
    fragment.injectInjector(injector);
  }

  public static void setViewModelClasses(BaseFragment fragment, Map<Class<? extends ViewModel>, Class<? extends ViewModel>> map) {
    fragment.viewModelClassMap = map;
  }
}
