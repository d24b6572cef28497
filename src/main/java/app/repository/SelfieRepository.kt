package app.repository

import app.api.SelfieApi

/**
 * Holds only the API; selfie calls bypass any local cache.
 */
class SelfieRepository(val selfieApi: SelfieApi)
