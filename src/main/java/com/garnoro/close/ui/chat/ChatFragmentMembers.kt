package com.garnoro.close.ui.chat

import app.analytics.EventTracker
import app.chat.content.CarouselChatMessageContent
import app.chat.content.ChatMessageContent
import app.chat.content.ChatMessageGroupContent
import app.chat.content.MessageContent
import app.chat.content.PathSegments
import app.chat5.ChatMessageRepository
import events.ChatCallTrigger
import android.content.Context
import androidx.lifecycle.LiveData
import app.chat3.SurveyFull
import app.chat5.AppUserService
import app.chat5.CryptoHelper
import app.di3.AppComponent
import app.di3.AppGraph
import app.featureflags.FeatureFlags
import app.chat5.ChatManager
import app.chat5.ChatSocketState
import app.chat5.ChatSyncCoordinator
import app.chat5.SaveSurveyAnswers
import app.chat5.SurveyService
import app.model2.AppUser
import app.model2.Chat
import app.model2.LocalChatState
import app.model2.SurveyAnswer
import app.model2.ChatMessage
import app.model2.Show
import com.google.android.gms.measurement.internal.w1_2
import events.AnalyticsEvent

// Members the chat screen reads under other names than the classes give them.

internal fun EventTracker.track(event: AnalyticsEvent, params: w1_2) = send(event, params)

internal fun EventTracker.trackScreen(show: Show, chat: Chat, screenSection: String?) =
    trackScreenSection(show, chat, screenSection)

internal fun EventTracker.trackPurchasedItemOpen(show: Show, chat: Chat, chatMessage: ChatMessage) =
    trackPurchasesOpen(show, chat, chatMessage)

internal fun EventTracker.trackVideoOpen(show: Show, chat: Chat, chatMessage: ChatMessage) =
    trackVideoStart(show, chat, chatMessage)

internal fun PathSegments.segment(index: Int): String? = getSegment(index)

internal val CarouselChatMessageContent.messages: ArrayList<ChatMessageContent> get() = contents

internal val ChatMessageGroupContent.messages: ArrayList<ChatMessageContent> get() = contents

internal val ChatMessage.carouselName: String? get() = caption

internal var ChatMessageRepository.lastPollTime: Long
    get() = lastFetchTime
    set(value) { lastFetchTime = value }

internal var ChatMessageRepository.isPolling: Boolean
    get() = isSyncing
    set(value) { isSyncing = value }

internal var ChatMessageRepository.callTrigger: ChatCallTrigger
    get() = connectionState
    set(value) { connectionState = value }

internal fun MessageContent.duplicate(): MessageContent = copy()

internal fun ChatMessageContent.duplicateMessage(): ChatMessageContent = deepCopy()

internal val ChatSocketState.isConnected: LiveData<Boolean> get() = connectionState

internal fun ChatManager.saveLocalChatState(localChatState: LocalChatState) =
    localChatStateDao.saveChatState(localChatState)

internal fun ChatMessageRepository.updateChatMessage(chatMessage: ChatMessage) =
    chatMessageDao.update(chatMessage)

internal fun SurveyService.saveSurvey(surveyFull: SurveyFull) = surveyDao.saveSurveyFull(surveyFull)

internal fun AppUserService.saveAppUser(appUser: AppUser, context: Context) =
    updateAppUserRemotely(context, appUser)

internal fun AppUserService.updateAppUser(appUser: AppUser, onComplete: () -> Unit) =
    syncAppUser(appUser, onComplete)

internal suspend fun ChatSyncCoordinator.addSurveyAnswers(
    chatId: Long,
    surveyFull: SurveyFull,
    answers: ArrayList<SurveyAnswer>
) = SaveSurveyAnswers(this, chatId, surveyFull, answers).invoke()

/**
 * Member injection of the chat screen from the chat SDK's graph: the user service and template
 * engine are the graph's, the crypto helper and feature flags are made fresh as their providers do.
 */
internal fun AppGraph.inject(fragment: ChatFragment) {
    val appComponent = this as AppComponent
    fragment.appUserService = appComponent.appUserService
    fragment.encryptionService = CryptoHelper()
    fragment.remoteConfig = FeatureFlags()
    fragment.templateService = (appComponent.channelSessionFactory.get() as ChatMessageRepository).templateService
}

internal val AppUserService.appUser: AppUser? get() = cachedAppUser
