/*
 * Supplies a FeedbackApi to the Dagger graph from ApiServiceModule.provideFeedbackApi, given a
 * Retrofit drawn from the injected provider.
 */
package app.di2;

import app.beacon.FeedbackApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ExpenseApiServiceFactory implements Factory<FeedbackApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public ExpenseApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public FeedbackApi get() {
    // Retrofit is resolved on each call, then the static provide method does the work, so
    // generated code can also call that method directly.
    return provideExpenseApiService(module, retrofit.get());
  }

  public static ExpenseApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new ExpenseApiServiceFactory(module, retrofit);
  }

  public static FeedbackApi provideExpenseApiService(ApiServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApi(retrofit));
  }
}
