/*
 * Dialog fragment base acting as a use-case holder, without binding helpers. It keeps a holder id
 * that survives recreation through the saved bundle and hands itself to the use-case factory in
 * obtainUseCase. It posts a holder-destroy event when it is destroyed for good.
 */
package com.zalnerio.base.ui

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import com.zalnerio.base.event.UseCaseHolderDestroyEvent
import com.zalnerio.base.model.usecase.UseCase
import com.zalnerio.base.model.usecase.UseCaseFlyweightFactory
import com.zalnerio.base.model.usecase.UseCaseHolder
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * 基础Dialog业务层
 */
open class BaseDialogBindingFragment<T : ViewDataBinding> : DialogFragment(), UseCaseHolder {



    private lateinit var fragmentId: String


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



    fun <T : UseCase> obtainUseCase(useCaseClass: Class<T>): T {
        return UseCaseFlyweightFactory.obtainUseCase(this, useCaseClass)
    }

    override fun onDestroy() {
        // The event is skipped only when an activity exists and is changing configuration; with a
        // null activity it is still posted.
        if (activity?.isChangingConfigurations != true) {
            EventBus.getDefault().post(UseCaseHolderDestroyEvent(fragmentId))
        }
        super.onDestroy()
    }

}
