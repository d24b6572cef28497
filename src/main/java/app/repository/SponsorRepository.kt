package app.repository

import app.api.SponsorApi
import app.data.dao.SponsorCategoryDao

/**
 * Holds the sponsor API and the sponsor category DAO together.
 */
class SponsorRepository(
    val sponsorApi: SponsorApi,
    val sponsorCategoryDao: SponsorCategoryDao,
)
