/*
 * Binds five domain helpers to their concrete implementations, each constructed with no arguments.
 * Dagger matches on return types only, so the provide...Repository method names say nothing about
 * what is bound. None is scoped, so every injection gets a fresh instance.
 */
package app.di2

import app.auth2.NonceGenerator
import app.auth2.UuidNonceGenerator
import app.auth3.ApiUrlExtractor
import app.auth3.JwtApiUrlExtractor
import app.rota.shifts.ShiftDayGrouper
import app.rota.shifts.ShiftDayGrouperImpl
import dagger.Module
import dagger.Provides
import features.shifts.domain.ShiftConflictResolver
import features.shifts.domain.ShiftConflictResolverImpl
import profile.FeatureToggle
import profile.FeatureToggleImpl

@Module
class RepositoryModule {
    @Provides
    fun provideQueryRepository(): NonceGenerator = UuidNonceGenerator()

    @Provides
    fun provideRosterRepository(): FeatureToggle = FeatureToggleImpl()

    @Provides
    fun provideLeaveRepository(): ApiUrlExtractor = JwtApiUrlExtractor()

    @Provides
    fun provideRotaRepository(): ShiftDayGrouper = ShiftDayGrouperImpl()

    @Provides
    fun provideShiftRepository(): ShiftConflictResolver = ShiftConflictResolverImpl()

}
