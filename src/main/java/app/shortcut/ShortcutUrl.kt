package app.shortcut

import nu.veldezo.event_core.data.model.Shortcut

internal val shortcutUrl: (Shortcut?) -> String? = { shortcut ->
    shortcut?.btnUrl
}
