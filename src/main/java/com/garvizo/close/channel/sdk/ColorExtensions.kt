package com.garvizo.close.channel.sdk

import android.graphics.Color

/**
 * The text colour that reads on this background colour: white on a dark colour, black on a light
 * one, by perceived brightness (Rec. 601 luma weights, as the chat header uses).
 */
val Int.correspondingDarkOrLightColor: Int
    get() {
        val brightness = Color.red(this) * 0.299 + Color.green(this) * 0.587 + Color.blue(this) * 0.114
        return if (brightness / 255 <= 0.5) Color.WHITE else Color.BLACK
    }
