package com.garnoro.close.api.facade


import app.model2.ImageKey
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.ImageDataConverter
import com.garnoro.close.api.request.GetImageDataRequestDto
import com.garnoro.close.model.transfer.ImageData
import com.garvizo.close.channel.sdk.CloseChannelController
import app.api2.ClientErrorCode
import javax.inject.Inject
import event.model.ImageType
import app.di3.AppComponent
import app.failure.ApiCallError
import app.failure.Failure

/**
 * Фасад для загрузки изображений. Тип изображения определяет тип запроса на загрузку,
 * а для некоторых типов загрузка через API невозможна.
 */
class ImageApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "ImageApiFacade"
    }

    /**
     * Filled from the init block below; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        // Needs CloseChannelController.graph to be an AppComponent at construction time, or the
        // cast throws.
        ImageApiFacade_MembersInjector.injectCloserApiClient(
            this,
            (CloseChannelController.graph as AppComponent).closerApiClientProvider.get()
        )
    }

    /**
     * Загружает изображение с сервера
     *
     * @param imageKey комплексный идентификатор изображения
     * @param successCallback функция, которая будет вызвана при успешной загрузке
     * @param failureCallback функция, которая будет вызвана при возникновении ошибки
     */
    fun getImageData(
        imageKey: ImageKey,
        successCallback: (ImageData?) -> Unit,
        failureCallback: (Failure) -> Unit
    ) {
        // The when is exhaustive over ImageType, so adding a new type fails compilation here until
        // it is mapped or rejected.
        val typeEnum = when(imageKey.type) {
            ImageType.CHAT_MESSAGE -> GetImageDataRequestDto.TypeEnum.CHAT_MESSAGE
            ImageType.PRELOADED_CHAT_MESSAGE -> GetImageDataRequestDto.TypeEnum.PRELOADED_CHAT_MESSAGE
            ImageType.USER_PROFILE -> GetImageDataRequestDto.TypeEnum.USER_PROFILE
            ImageType.PHOTO_FILTER -> GetImageDataRequestDto.TypeEnum.PHOTO_FILTER
            ImageType.SHOW_COVER -> GetImageDataRequestDto.TypeEnum.SHOW_COVER
            ImageType.SHOW_BACKGROUND -> GetImageDataRequestDto.TypeEnum.SHOW_BACKGROUND
            ImageType.QUEUE_ITEM -> {
                // Queue item and unsupported images cannot be loaded through the API; failureCallback is called
                // directly, the request is never sent, and baseFailureCallback is skipped.
                return failureCallback(ApiCallError(
                    ClientErrorCode.NO_SUCH_API_IMAGE_TYPE
                ))
            }
            ImageType.UNSUPPORTED -> {
                return failureCallback(ApiCallError(
                    ClientErrorCode.NO_SUCH_API_IMAGE_TYPE
                ))
            }
            // Both purchased item images use the same request type; only isBackground tells them
            // apart.
            ImageType.PURCHASED_ITEM_ARTWORK -> {
                GetImageDataRequestDto.TypeEnum.PURCHASED_ITEM
            }
            ImageType.PURCHASED_ITEM_PROOF -> {
                GetImageDataRequestDto.TypeEnum.PURCHASED_ITEM
            }
            ImageType.TICKET_ARTWORK -> GetImageDataRequestDto.TypeEnum.TICKET
        }
        // Background flag: 1 for a purchased item artwork, 0 for a purchased item proof or a
        // ticket, and null for every other type, where the field is left unset.
        val isBackground = when(imageKey.type) {
            ImageType.PURCHASED_ITEM_ARTWORK -> 1L
            ImageType.PURCHASED_ITEM_PROOF -> 0L
            ImageType.TICKET_ARTWORK -> 0L
            else -> null
        }
        val request = GetImageDataRequestDto(
            typeEnum,
            imageKey.longId,
            if (imageKey.type.usesUuid) imageKey.id else null,
            isBackground
        )
        // A response with no imageDataDto still counts as success and passes null to
        // successCallback.
        closerApiClient.getImageData(
            request,
            { response ->
                successCallback(
                    if(response.imageDataDto != null)
                        ImageDataConverter.convertDtoToModel(response.imageDataDto)
                    else
                        null
                )
            },
            baseFailureCallback(failureCallback))
    }
}
