package com.zalnerio.base.model.usecase

/**
 * 业务层基类，各组件的UseCase都继承此类
 */
open class BaseUseCase : UseCase()
