/*
 * Feeds each observed data source of ChatViewModel back into its state. Every branch casts the
 * untyped value to the type its source emits, then writes into one of the view model's shared maps
 * or fields before calling a refresh. Most list branches key results by chat message uuid, so that
 * refreshChatItems can join them to messages. Branch 9 reacts to the chat itself: on the first
 * emission it starts further requests and registers a show observer with caseId 12. That observer
 * is then handled by the else branch. Because the maps are shared, the order in which sources emit
 * only changes when a refresh sees the data.
 */
package app.chat

import app.dispatch.CountryNameComparator

/** Observer callbacks of [ChatViewModel]; [caseId] selects the handled source. */
class ChatStateUpdater(
    private val viewModel: ChatViewModel,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // A null list returns before any map is touched, so a source that has not loaded
                // yet causes no refresh.
                value as List<app.chat3.ChatMessagePurchasedItemCollectionFull>? ?: return

                val collections = value.associate {
                    val chatMessagePurchasedItemCollection = it.chatMessagePurchasedItemCollection
                    // Only the first collection of each entry is kept, and an entry with an empty
                    // list throws here. Two entries with the same uuid leave the last one in the
                    // map.
                    chatMessagePurchasedItemCollection.chatMessageUuid to it.purchasedItemCollectionFullList[0]
                }
                viewModel.collectionMap.putAll(collections)
                viewModel.refreshChatItems()
            }
            1 -> {
                value as List<app.chat3.ChatMessageShopProductFull>? ?: return

                // Unlike case 0, an empty list skips both the map update and the refresh.
                if (value.isNotEmpty()) {
                    val products = value.associate {
                        val chatMessageShopProduct = it.chatMessageShopProduct
                        val shopProductFullList = it.shopProductFullList
                        chatMessageShopProduct.chatMessageUuid to shopProductFullList[0]
                    }
                    viewModel.productMap.putAll(products)
                    viewModel.refreshChatItems()
                }
            }
            2 -> {
                value as List<app.chat3.SurveyFull>? ?: return

                // Surveys are stored before the answer observers are added, so the refresh already
                // shows them without answers.
                val surveys = value.associateBy { it.survey.chatMessageUuid }
                viewModel.surveyMap.putAll(surveys)
                viewModel.refreshChatItems()

                // Answers are only observed when a current user id is known, and the surveys above
                // stay cached either way.
                val userId = viewModel.currentUserId ?: return

                value.forEach { surveyFull ->
                    if (surveyFull.survey.surveyId !in viewModel.pendingIds) {
                        viewModel.pendingIds += surveyFull.survey.surveyId
                        viewModel.chatContent.addSource(
                            viewModel.surveyService.observeChatSurveyAnswersBySurveyForChat(
                                userId, surveyFull.survey
                            )
                        ) {
                            // The answers are written into the same SurveyFull object that
                            // surveyMap holds, so the refresh after this picks them up without
                            // another map write.
                            surveyFull.userSurveyAnswers = it
                            viewModel.refreshChatItems()
                        }
                    }
                }
            }
            3 -> {
                value as List<app.chat3.ChatMessageTimetableFull>? ?: return

                if (value.isNotEmpty()) {
                    val timetables = value.associate {
                        val chatMessageTimetable = it.chatMessageTimetable
                        val timetableFullList = it.timetableFullList
                        chatMessageTimetable.chatMessageUuid to timetableFullList[0]
                    }
                    viewModel.timetableMap.putAll(timetables)
                    viewModel.refreshChatItems()
                }
            }
            4 -> {
                value as List<app.model2.User>? ?: return

                viewModel.userMap.putAll(value.associateBy { it.id })
                // The loop covers every user in userMap, not only those in this emission, so
                // profiles of users already known are requested again each time.
                if (viewModel.userMap.isNotEmpty()) {
                    viewModel.userMap.values.forEach { user ->
                        viewModel.userService.requestProfile(
                            user,
                            viewModel.pollingCallback,
                            viewModel.failureCallback
                        )
                    }
                }
                viewModel.updateShowCover()
                viewModel.updateShowHeader()
                viewModel.refreshChatItems()
            }
            5 -> {
                value as List<app.model2.ImageMeta>

                viewModel.infoMessageContentMap.let { infoMessageContentMap ->
                    value.forEach { imageMeta ->
                        viewModel.imageMetaMap[imageMeta.imageKey] = imageMeta
                        // Both content maps are keyed by the message id taken from imageKey.id, so
                        // cached contents of matching messages get the new metadata in place.
                        viewModel.chatMessageContentMap[imageMeta.imageKey.id]?.imageMeta =
                                imageMeta
                        infoMessageContentMap[imageMeta.imageKey.id]?.imageMeta = imageMeta
                    }
                }

                viewModel.refreshGroupedMessages(false)
                // Info items are rebuilt from the carousel groups, sorted with
                // CountryNameComparator. The showHeader item is then inserted at index 0 so it
                // always comes first.
                viewModel.infoItems.value =
                        viewModel.groupCarouselMessagesUseCase(viewModel.infoMessageContentMap.values)
                            .sortedWith(CountryNameComparator)
                            .toMutableList().also {
                                it.add(0, viewModel.showHeader)
                            }
            }
            6 -> {
                value as app.model2.ImageMeta?

                if (value != null) {
                    viewModel.imageMetaMap[value.imageKey] = value
                }
                // Even a null value updates the queue items, so the call does not depend on
                // metadata arriving.
                viewModel.updateQueueItems()
            }
            7 -> {
                value as app.model2.ImageMeta?

                if (value != null) {
                    viewModel.imageMetaMap[value.imageKey] = value
                }
                viewModel.refreshChatItems()
            }
            8 -> {
                value as app.failure.Failure

                // The safe cast means only an ApiErrorFailure with GET_CHAT_MESSAGES_ERROR also
                // triggers getHomeSpace. Every failure, of any kind, is still forwarded below.
                if ((value as? app.failure.ApiErrorFailure)?.errorCode
                    == app.api2.ApiErrorCode.GET_CHAT_MESSAGES_ERROR
                ) {
                    viewModel.appUserService.getHomeSpace(viewModel.failureCallback)
                }
                viewModel.failureCallback(value)
            }
            9 -> {
                value as app.chat3.ChatWithState?

                val oldChat = viewModel.chatWithLocalState?.chat
                viewModel.chatWithLocalState = value
                val chat = value?.chat
                // The flag is set before the requests start, so this block runs once for the view
                // model, on the first chat emission.
                if (!viewModel.isFirstLoad) {
                    viewModel.isFirstLoad = true
                    if (chat?.showId != null) {
                        viewModel.showService.requestShowCover(
                            chat.showId,
                            viewModel.userSuccessCallback,
                            viewModel.chatFailureCallback
                        )
                        viewModel.showService.requestShowBackground(
                            chat.showId,
                            viewModel.chatSuccessCallback,
                            viewModel.chatFailureCallback
                        )
                        // caseId 12 has no branch of its own, so the Show emissions land in the
                        // else branch at the end.
                        viewModel.chatContent.addSource(
                            viewModel.showService.showDao.observeShowById(chat.showId),
                            ChatStateUpdater(viewModel, 12)
                        )
                    }
                    viewModel.scheduleChatMessagesFetch()
                    if (viewModel.isChatVisible && chat != null) {
                        viewModel.chatService.applyChatDeepLink(chat)
                    }
                }
                viewModel.updateShowCover()
                // For example, with requestedUserIds {1, 2} and chat userIds [1, 2, 3],
                // containsAll is false and users are reloaded. On the first emission oldChat is
                // null, so any non-null invitation list also counts as a change.
                if ((chat?.userIds != null && !viewModel.requestedUserIds.containsAll(chat.userIds))
                    || oldChat?.invitedUserIds != chat?.invitedUserIds
                            || oldChat?.invitedPhoneNumbers != chat?.invitedPhoneNumbers
                ) {
                    chat?.userIds?.let { viewModel.loadUsers(it) }
                    chat?.invitedUserIds?.let { viewModel.loadUsers(it) }
                }
            }
            10 -> {
                value as List<app.model2.ChatMessage>

                // This keeps messages of the previous list that are missing from the new one. For
                // example, old [a, b, c] and new [a, c] give [b]. On the first emission
                // sourceMessages is null, which gives an empty list.
                val removed = viewModel.sourceMessages?.minus(value)
                        ?: emptyList()
                // removedMessages is published before the content maps are pruned and the new list
                // is stored.
                viewModel.removedMessages.value = removed
                removed.forEach { chatMessage ->
                    viewModel.chatMessageContentMap.remove(chatMessage.uuid)
                    viewModel.infoMessageContentMap.remove(chatMessage.uuid)
                }
                viewModel.sourceMessages = value
                viewModel.refreshChatItems()
            }
            11 -> {
                value as List<app.model2.QueueItem>?
                val oldIds = viewModel.queueItems?.map { it.id }
                val newIds = value?.map { it.id }
                viewModel.queueItems = value
                // Ids are compared as ordered lists, so a reorder triggers an update, but changed
                // items that keep their ids do not.
                if (oldIds != newIds) {
                    viewModel.updateQueueItems()
                }
            }
            else -> {
                value as app.model2.Show?

                viewModel.showData = value
                viewModel.updateShowCover()
                viewModel.updateShowHeader()
            }
        }
    }
}
