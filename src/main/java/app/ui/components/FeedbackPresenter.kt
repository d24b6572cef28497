package app.ui.components

import app.config.SportFacebookConfig

/**
 * Presents the feedback options of the settings screen (bug report and suggestion mails); the
 * settings fragment gets it injected with the app configuration.
 */
class FeedbackPresenter(val config: SportFacebookConfig)
