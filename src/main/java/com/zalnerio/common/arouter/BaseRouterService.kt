/*
 * Base for router-provided services, each acting as a use-case holder under a random id fixed at
 * construction. A data observer can be attached with setDataObserver, and use cases are obtained
 * against this holder. The holder-destroy event is posted only when a subclass calls
 * detachedUseCase, since nothing in this class posts it from a lifecycle callback.
 */
package com.zalnerio.common.arouter

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.zalnerio.base.event.UseCaseHolderDestroyEvent
import com.zalnerio.base.model.usecase.UseCase
import com.zalnerio.base.model.usecase.UseCaseFlyweightFactory
import com.zalnerio.base.model.usecase.UseCaseHolder
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * 基本服务
 * <p>
 * 组件服务基类，所有服务都必须继承此类
 */
open class BaseRouterService : IProvider, UseCaseHolder {

    /**
     * 数据观察者：所有子库的服务和View的数据源唯一留口
     */
    protected var observer: RouterDataObserver? = null
        private set

    private var holderId: String = UUID.randomUUID().toString()

    private var response = RouterResponse()

    override fun init(context: Context?) {
    }

    fun setDataObserver(observer: RouterDataObserver) {
        this.observer = observer
    }

    override fun getHolderId(): String = holderId

    protected fun <T : UseCase> obtainUseCase(useCaseClass: Class<T>): T = UseCaseFlyweightFactory.obtainUseCase(this, useCaseClass)

    /**
     * 将本对象的ID对应的UseCase从享元池移除
     */
    protected fun detachedUseCase() {
        EventBus.getDefault().post(UseCaseHolderDestroyEvent(holderId))
    }

    /**
     * Unless overridden, every call returns the same RouterResponse instance.
     */
    open fun request(bundle: Bundle): RouterResponse = response

}
