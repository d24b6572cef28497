package app.di.factory

import com.garnoro.close.persistence.CloseDatabase

/**
 * DAO of the local onboarding state; OnboardingService takes it from the chat database.
 */
class LocalOnboardingStateDao(val database: CloseDatabase)
