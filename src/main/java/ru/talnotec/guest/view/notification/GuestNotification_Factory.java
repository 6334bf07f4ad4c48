/*
 * Dagger factory that supplies GuestNotification instances, building each one from a Context
 * pulled from the injected provider on every get call, so each request yields a fresh object.
 */
package ru.talnotec.guest.view.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestNotification_Factory implements Factory<GuestNotification> {
  private final Provider<Context> contextProvider;

  public GuestNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GuestNotification get() {
    // Reads the provider at call time rather than in the constructor.
    return newInstance(contextProvider.get());
  }

  public static GuestNotification_Factory create(Provider<Context> contextProvider) {
    return new GuestNotification_Factory(contextProvider);
  }

  public static GuestNotification newInstance(Context context) {
    return new GuestNotification(context);
  }
}
