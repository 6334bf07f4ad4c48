/*
 * Supplies stubs that have no dependencies: create() returns the shared factory, and get() goes
 * through newInstance() to the no-argument constructor.
 */
package ru.talnotec.guest.core.model.talnotec.api.stub;

import dagger.internal.Factory;

/**
 * Dagger factory for TalnotecGuestApiStub; the constructor takes nothing, so one shared factory
 * instance serves every caller, while each get() still builds a new stub.
 */
public final class TalnotecGuestApiStub_Factory implements Factory<TalnotecGuestApiStub> {
  @Override
  public TalnotecGuestApiStub get() {
    return newInstance();
  }

  public static TalnotecGuestApiStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TalnotecGuestApiStub newInstance() {
    return new TalnotecGuestApiStub();
  }

  /**
   * Lazy holder for the single factory instance, created on the first create() call.
   */
  private static final class InstanceHolder {
    /**
     * JVM class initialisation runs once, so concurrent first calls to create() still share one
     * instance.
     */
    private static final TalnotecGuestApiStub_Factory INSTANCE = new TalnotecGuestApiStub_Factory();
  }
}
