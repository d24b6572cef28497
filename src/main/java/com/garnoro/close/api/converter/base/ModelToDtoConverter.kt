package com.garnoro.close.api.converter.base

/**
 * Base for model-to-DTO conversion; subclasses supply only the single-element overload, and the
 * list overload reuses it.
 */
abstract class ModelToDtoConverter<M, D> {

    /**
     * Convert each element of [models] to a Dto
     * @return List of Dtos
     */
    fun convertModelToDto(models: List<M>?): List<D> {
        // A null models list yields an empty list, never null; element order is preserved one to
        // one.
        val result = ArrayList<D>()
        models?.forEach { result.add(convertModelToDto(it)) }
        return result
    }

    /**
     * Convert model to a Dto element
     * @param model Model
     * @return Dto element
     */
    abstract fun convertModelToDto(model: M): D
}
