package com.garnoro.close.api.converter.base

abstract class DtoToModelConverter<M, D> {

    /**
     * Convert each element of [dtos] to a model
     * @return List of models
     */
    fun convertDtoToModel(dtos: List<D>?): List<M> {
        // A null or empty input list yields a new empty list, never null; output order matches
        // input order.
        val result = ArrayList<M>()
        dtos?.forEach { result.add(convertDtoToModel(it)) }
        return result
    }

    /**
     * Convert Dto to model element
     * @param dto Dto
     * @return Model element
     */
    abstract fun convertDtoToModel(dto: D): M
}
