/*
 * Exception subclass that carries only a message and no cause.
 */
package com.garvizo.close.channel.sdk

public class CloseChannelException(message: String) : Exception(message)
