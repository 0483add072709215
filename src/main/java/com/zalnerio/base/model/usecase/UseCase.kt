package com.zalnerio.base.model.usecase

/**
 * 业务层
 *
 * 数据层的上一层为业务层，代表App针对的某一操作进行的逻辑处理,此层可以完成网络请求与Model层处理
 *
 * 生命周期有3个回调：
 *     1.创建与重建 #onOpen
 *     2.失活 #onClose
 *     3.清除 #onClean
 *
 */
@SuppressWarnings("NewApi")
open class UseCase {

    /**
     * The three lifecycle entry points lock on this instance, so onOpen, onClose and onClean never
     * run at the same time for one UseCase.
     */
    @Synchronized
    internal fun open() {
        onOpen()
    }

    @Synchronized
    internal fun close() {
        onClose()
    }

    @Synchronized
    internal fun clean(holderId: String) {
        onClean(holderId)
    }

    /**
     * onOpen代表UseCase被宿主创建或者被内存重启激活
     */
    protected open fun onOpen() {


    }


    /**
     * onClose是宿主进入stop状态或者内存重启,与onOpen是成对回调的
     * 如果当前方法回调的时候,需要释放跟宿主绑定过的资源
     */
    protected open fun onClose() {

    }

    /**
     * onClean代表宿主的被销毁时候的回调,正常情况下 内存重启不会导致onClean的回调
     *
     * @param holderId 宿主的id,当内存重启时,新的宿主id与原始的id是一样的,销毁时,不一样
     */
    protected open fun onClean(holderId: String) {

    }


}
