/*
 * Supplies an OrderCheckoutPresenter from a Context, a Dispatcher and an OrderDataBuilder, and
 * leaves construction to the PresenterModule. Each get call resolves all three providers and
 * passes their values through the static provide method. That method fails with a
 * NullPointerException if the module returns null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.OrderCheckoutPresenter;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;

public final class PresenterModule_ProvideOrderCheckoutPresenter$app_pizzeriamarioReleaseFactory implements Factory<OrderCheckoutPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * This provider is resolved on every get call, so the builder a presenter receives is whatever
   * the provider returns at that moment.
   */
  private final Provider<OrderDataBuilder> orderDataBuilderProvider;

  public PresenterModule_ProvideOrderCheckoutPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.orderDataBuilderProvider = orderDataBuilderProvider;
  }

  @Override
  public OrderCheckoutPresenter get() {
    // The arguments resolve left to right: context, then dispatcher, then the order data builder.
    return provideOrderCheckoutPresenter$app_pizzeriamarioRelease(
        module, contextProvider.get(), dispatcherProvider.get(), orderDataBuilderProvider.get());
  }

  public static PresenterModule_ProvideOrderCheckoutPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider) {
    return new PresenterModule_ProvideOrderCheckoutPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, orderDataBuilderProvider);
  }

  /**
   * The method is static, so a caller that already holds resolved values can build the presenter
   * without wrapping them in providers.
   */
  public static OrderCheckoutPresenter provideOrderCheckoutPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      OrderDataBuilder orderDataBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderCheckoutPresenter$app_pizzeriamarioRelease(
        context, dispatcher, orderDataBuilder));
  }
}
