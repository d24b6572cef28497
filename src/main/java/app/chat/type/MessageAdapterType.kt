package app.chat.type

/** Which list a chat message adapter fills (chat or info). */
typealias MessageAdapterType = app.chat.MessageAdapterType
