/*
 * Base dialog fragment acting as a use-case holder, with the same id scheme as the activity base.
 * Its id is a random UUID on first creation and the saved one after recreation, and it is written
 * back in onSaveInstanceState. onDestroy posts a holder-destroy event unless the host activity is
 * changing configuration. bindingContentView inflates and binds a layout for subclasses.
 */
package com.zalnerio.base.ui

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import com.zalnerio.base.event.UseCaseHolderDestroyEvent
import com.zalnerio.base.model.usecase.UseCase
import com.zalnerio.base.model.usecase.UseCaseFlyweightFactory
import com.zalnerio.base.model.usecase.UseCaseHolder
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * 基础Fragment业务层
 */
@SuppressWarnings("unchecked")
open class BaseBindingFragment<T : ViewDataBinding> : DialogFragment(), UseCaseHolder {

    protected lateinit var binding:T

    private lateinit var fragmentId:String

    override fun getHolderId(): String {
        return fragmentId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //内存重启后沿用之前保存的ID，保证重建前后的宿主id一致
        if (savedInstanceState != null) {
            fragmentId = savedInstanceState.getString("fragmentId")!!
        } else {
            fragmentId = UUID.randomUUID().toString()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fragmentId", fragmentId)
    }

    protected fun bindingContentView(@LayoutRes layout:Int):View{
        // With a null parent, the inflater does not apply the root element's layout_ attributes
        // against any container.
        val view = LayoutInflater.from(context).inflate(layout,null)
        binding = DataBindingUtil.bind(view)!!
        return view
    }


    fun <T:UseCase> obtainUseCase(useCaseClass:Class<T>):T{
        return UseCaseFlyweightFactory.obtainUseCase(this,useCaseClass)
    }

    override fun onDestroy() {
        // With no activity attached, the comparison with true is false, so the event is still
        // posted.
        if (activity?.isChangingConfigurations != true) {
            EventBus.getDefault().post(UseCaseHolderDestroyEvent(fragmentId))
        }
        super.onDestroy()
    }
}
