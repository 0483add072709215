package com.zalnerio.base.event

/**
 * UseCase的宿主销毁事件，[holderId]为被销毁宿主的id
 */
class UseCaseHolderDestroyEvent(val holderId: String)
