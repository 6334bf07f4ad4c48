/*
 * Builds the API implementation from the preferences and a stub, both supplied by providers.
 * create() only stores the providers; get() resolves both and passes them to newInstance.
 * newInstance is the one place that calls the constructor, so its parameter list must match the
 * constructor's.
 */
package ru.talnotec.guest.core.model.talnotec.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Dagger factory for TalnotecGuestApiImpl; each get() builds a new instance, so a single API
 * object exists only where the binding is scoped.
 */
public final class TalnotecGuestApiImpl_Factory implements Factory<TalnotecGuestApiImpl> {
  /**
   * Providers are kept instead of values, so each get() takes whatever its provider returns at
   * that moment.
   */
  private final Provider<PrefsContract> prefsProvider;

  private final Provider<TalnotecGuestApiStub> talnotecGuestApiStubProvider;

  public TalnotecGuestApiImpl_Factory(Provider<PrefsContract> prefsProvider,
      Provider<TalnotecGuestApiStub> talnotecGuestApiStubProvider) {
    this.prefsProvider = prefsProvider;
    this.talnotecGuestApiStubProvider = talnotecGuestApiStubProvider;
  }

  @Override
  public TalnotecGuestApiImpl get() {
    // The preferences and the stub are fetched from their providers on every call, in the
    // constructor's order.
    return newInstance(prefsProvider.get(), talnotecGuestApiStubProvider.get());
  }

  /**
   * Wraps the providers without calling them; nothing is built until get() runs.
   */
  public static TalnotecGuestApiImpl_Factory create(Provider<PrefsContract> prefsProvider,
      Provider<TalnotecGuestApiStub> talnotecGuestApiStubProvider) {
    return new TalnotecGuestApiImpl_Factory(prefsProvider, talnotecGuestApiStubProvider);
  }

  /**
   * Static entry point lets generated components construct TalnotecGuestApiImpl without holding a
   * factory.
   */
  public static TalnotecGuestApiImpl newInstance(PrefsContract prefs,
      TalnotecGuestApiStub talnotecGuestApiStub) {
    return new TalnotecGuestApiImpl(prefs, talnotecGuestApiStub);
  }
}
