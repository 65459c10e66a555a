/*
 * Supplies a DatePickerController.DatePickerControllerFactory with no dependencies. The factory
 * itself is one shared instance, while get() constructs a new controller factory on every call.
 */
package features.absence.journey.form.widgets;

import dagger.internal.Factory;

public final class DatePickerControllerFactory implements Factory<DatePickerController.DatePickerControllerFactory> {

  /**
   * Returns the holder's instance. The JVM builds it once, when SingletonHolder is first used, and
   * class initialization makes that step thread-safe.
   */
  public static DatePickerControllerFactory getInstance() {
    return DatePickerControllerFactory.SingletonHolder.instance;
  }

  public static DatePickerController.DatePickerControllerFactory provideController() {
    return new DatePickerController.DatePickerControllerFactory();
  }

  @Override
  public DatePickerController.DatePickerControllerFactory get() {
    return provideController();
  }

  // Lazily created single instance.
  private static final class SingletonHolder {

    private static final DatePickerControllerFactory instance = new DatePickerControllerFactory();
  }
}
