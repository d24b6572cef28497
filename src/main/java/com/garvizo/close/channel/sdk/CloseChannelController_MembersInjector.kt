package com.garvizo.close.channel.sdk

import app.channel.ChannelMapper
import app.chat5.AppUserService
import app.chat5.EventTypeTranslationSync

/**
 * Sets the controller's injected services; the controller calls it with the services of its graph.
 */
object CloseChannelController_MembersInjector {
    @JvmStatic
    fun injectAppUserService(instance: CloseChannelController, appUserService: AppUserService) {
        instance.appUserService = appUserService
    }

    @JvmStatic
    fun injectEventTypeService(instance: CloseChannelController, eventTypeService: EventTypeTranslationSync) {
        instance.eventTypeService = eventTypeService
    }

    @JvmStatic
    fun injectCloseChannelService(instance: CloseChannelController, closeChannelService: ChannelMapper) {
        instance.closeChannelService = closeChannelService
    }
}
