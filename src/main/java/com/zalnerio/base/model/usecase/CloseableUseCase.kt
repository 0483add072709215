/*
 * Gives each wrapped use case its own random holder id, so close() releases only this wrapper's
 * claim in the shared factory pool.
 */
package com.zalnerio.base.model.usecase

import java.util.UUID

/**
 * 可释放的UseCase
 */
class CloseableUseCase<T : UseCase> {

    lateinit var useCase: T

    private val holderId = UUID.randomUUID().toString()

    internal var holder: UseCaseHolder = object : UseCaseHolder {
        override fun getHolderId() = this@CloseableUseCase.holderId
    }

    /**
     * 关闭UseCase
     */
    fun close() {
        UseCaseFlyweightFactory.cleanUseCase(holderId)
    }
}
