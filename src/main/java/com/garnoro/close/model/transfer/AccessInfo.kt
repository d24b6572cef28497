/*
 * A marker type with no members, implemented by the chat, show and failure result types.
 */
package com.garnoro.close.model.transfer

interface AccessInfo
