package com.garnoro.close.api.converter.base

/**
 * Adds the DTO-to-model direction on top of ModelToDtoConverter, so one object converts both ways,
 * single items and lists.
 */
abstract class GenericConverter<M, D>: ModelToDtoConverter<M, D>() {

    /**
     * Convert each element of [dtos] to a model
     * @return List of models
     */
    fun convertDtoToModel(dtos: List<D>?): List<M> {
        // Null input gives an empty list rather than null, so callers need no null check on the
        // result.
        val result = ArrayList<M>()
        dtos?.forEach { result.add(convertDtoToModel(it)) }
        return result
    }

    /**
     * Convert Dto to model element
     * @param dto Dto
     * @return model element
     */
    abstract fun convertDtoToModel(dto: D): M
}
