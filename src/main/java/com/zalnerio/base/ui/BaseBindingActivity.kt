/*
 * Base activity acting as a use-case holder. onCreate registers it on the default EventBus and
 * fixes its holder id, and onSaveInstanceState stores that id so a recreated instance reuses it.
 * onDestroy posts a holder-destroy event with the id, unless the activity is only being recreated
 * for a configuration change. Subclasses inflate their layout with setBindingContentView and get
 * use cases keyed to this holder through obtainUseCase.
 */
package com.zalnerio.base.ui

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import com.zalnerio.common.event.DefaultMessage
import com.zalnerio.base.event.UseCaseHolderDestroyEvent
import com.zalnerio.base.model.usecase.UseCase
import com.zalnerio.base.model.usecase.UseCaseFlyweightFactory
import com.zalnerio.base.model.usecase.UseCaseHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * 基础Activity业务层
 */
open class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity(),UseCaseHolder {

    /**
     * Assigned only in onCreate, so calling getHolderId before then throws for an uninitialized
     * lateinit.
     */
    private lateinit var activityId:String

    lateinit var binding:T
        protected set

    override fun getHolderId(): String {
        return activityId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
        //内存重启后沿用之前保存的ID，保证重建前后的宿主id一致
        if (savedInstanceState == null) {
            activityId = UUID.randomUUID().toString()
        }else{
            activityId = savedInstanceState.getString("activityId")!!
        }
    }

    protected fun setBindingContentView(@LayoutRes layout:Int){
        binding = DataBindingUtil.setContentView(this,layout)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState?.putString("activityId", activityId)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (!isChangingConfigurations) {
            EventBus.getDefault().post(UseCaseHolderDestroyEvent(activityId))
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DefaultMessage) {
    }

    fun <T:UseCase> obtainUseCase(useCaseClass:Class<T>):T{
        return UseCaseFlyweightFactory.obtainUseCase(this,useCaseClass)
    }
}
