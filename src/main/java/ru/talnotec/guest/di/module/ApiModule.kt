package ru.talnotec.guest.di.module

import dagger.Binds
import dagger.Module
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl
import ru.talnotec.guest.di.scope.PerApplication

@Module
abstract class ApiModule {

    /**
     * Requests for TalnotecApi resolve to the single scoped TalnotecGuestApiImpl, which must itself be
     * constructible by Dagger.
     */
    @PerApplication
    @Binds
    internal abstract fun bindNetworkApi(networkApiImpl: TalnotecGuestApiImpl): TalnotecApi

}
