/*
 * Keeps one shared instance per use case class, keyed by class name, with the list of holder ids
 * using it. obtainUseCase creates and opens an instance on first request; later calls reuse it and
 * record the holder id once. cleanUseCase, called directly or through a holder-destroy event,
 * removes a holder from every instance it uses, then closes and evicts instances left with no
 * holder. All pool access is synchronized on this object.
 */
package com.zalnerio.base.model.usecase

import com.zalnerio.base.event.UseCaseHolderDestroyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UseCase享元工厂类
 */
internal object UseCaseFlyweightFactory {
    /**
     * 已创建的UseCase缓存池
     */
    private val buffer = HashMap<String, UseCaseRef>()

    /**
     * This runs on first access to the object, so destroy events posted before then are not
     * received here.
     */
    init {
        // 注册事件
        EventBus.getDefault().register(this@UseCaseFlyweightFactory)
    }

    /**
     * 为[holderUseCase]获取UseCase
     *
     * @param holderUseCase   使用UseCase的Holder
     * @param useCaseClass UseCase类
     */
    @Synchronized
    fun <T : UseCase> obtainUseCase(holderUseCase: UseCaseHolder, useCaseClass: Class<T>): T {
        var uc: UseCase
        if (buffer.containsKey(useCaseClass.name)) {
            // 内存中已包含对应的UseCase
            val ref = buffer[useCaseClass.name]
            uc = ref!!.useCase as T
        } else {
            // 创建UseCase
            val ref = UseCaseRef()
            // Needs an accessible no-argument constructor; any instantiation exception reaches the
            // caller.
            uc = useCaseClass.newInstance()
            ref.useCase = uc
            // 开启UseCase
            uc.open()
            buffer[useCaseClass.name] = ref
        }
        // 更新使用该UseCase的Holder
        val ref = buffer[useCaseClass.name]
        // Skipping duplicates keeps one entry per holder, so a single clean call fully releases
        // it.
        if (!ref!!.refList.contains(holderUseCase.holderId)) {
            ref.refList.add(holderUseCase.holderId)
        }
        return uc as T
    }

    @Synchronized
    fun <T : UseCase> createCloseableUseCase(useCaseClass: Class<T>): CloseableUseCase<T> {
        val cuc = CloseableUseCase<T>()
        cuc.useCase = obtainUseCase(cuc.holder, useCaseClass)
        return cuc
    }

    /**
     * 订阅UseCase的Holder销毁事件，清除未使用的UseCase
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: UseCaseHolderDestroyEvent) {
        cleanUseCase(event.holderId)
    }

    /**
     * 清除被[holderId]使用的UseCase
     */
    @Synchronized
    internal fun cleanUseCase(holderId: String) {
        // 找到被该Holder使用的UseCase
        val entries = buffer.entries.filter { it.value.refList.contains(holderId) }
        for (en in entries) {
            val key = en.key
            val uc = en.value
            // 从UseCase的引用列表中删除该Holder
            uc.refList.remove(holderId)
            // 为UseCase清理监听
            uc.useCase!!.clean(holderId)
            // 如果没有Holder依赖，就关闭删除UseCase
            if (uc.refList.size < 1) {
                uc.useCase!!.close()
                uc.useCase = null
                buffer.remove(key)
            }
        }
    }

    class UseCaseRef {
        var useCase: UseCase? = null
        val refList = ArrayList<String>()
    }
}
