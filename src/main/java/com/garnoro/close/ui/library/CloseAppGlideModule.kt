/*
 * Registers a loader factory with Glide so that ImageKey models can be loaded as InputStreams;
 * append places it after any loaders already registered for that model and data pair.
 */
package com.garnoro.close.ui.library


import app.model2.ImageKey
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import loaders.LoaderFactory
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule

class CloseAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(ImageKey::class.java, InputStream::class.java, LoaderFactory(1))
    }

}
