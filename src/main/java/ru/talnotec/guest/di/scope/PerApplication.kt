/*
 * Dagger scope: marked bindings are built once per component and reused.
 */
package ru.talnotec.guest.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
