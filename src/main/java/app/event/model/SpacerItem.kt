package app.event.model

/** The spacer row between a sport's header and its splits in the splits list (SplitsAdapter). */
object SpacerItem
