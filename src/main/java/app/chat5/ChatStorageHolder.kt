/*
 * Wraps a ChatStorageDao so callers can share it as one value.
 */
package app.chat5

import app.chat.dao.ChatStorageDao

class ChatStorageHolder(val chatStorageDao: ChatStorageDao)
