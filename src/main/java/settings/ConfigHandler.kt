package settings

import app.config.SportFacebookConfig
import nu.veldezo.event_core.feature.main.MainActivity

// Holds the main activity together with the app's configuration bridge, made once in MainActivity.onCreate.
class ConfigHandler(val activity: MainActivity, val config: SportFacebookConfig)
