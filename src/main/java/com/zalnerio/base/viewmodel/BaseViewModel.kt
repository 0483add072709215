/*
 * View-model base acting as a use-case holder, with a random id for each instance. A view model
 * outlives configuration changes, so onCleared marks its final end: it posts a holder-destroy
 * event and then calls the onDestroy hook.
 */
package com.zalnerio.base.viewmodel

import android.arch.lifecycle.ViewModel
import com.zalnerio.base.event.UseCaseHolderDestroyEvent
import com.zalnerio.base.model.usecase.UseCase
import com.zalnerio.base.model.usecase.UseCaseFlyweightFactory
import com.zalnerio.base.model.usecase.UseCaseHolder
import org.greenrobot.eventbus.EventBus
import java.util.UUID

open class BaseViewModel : ViewModel(),UseCaseHolder {
    var viewModelId: String = UUID.randomUUID().toString()

    /**
     * Final, so subclasses put their cleanup in onDestroy instead of overriding this method.
     */
    final override fun onCleared() {
        EventBus.getDefault().post(UseCaseHolderDestroyEvent(viewModelId))
        super.onCleared()
        onDestroy()
    }

    open fun onDestroy(){

    }

    override fun getHolderId(): String {
       return viewModelId
    }

    fun <T : UseCase> obtainUseCase(useCaseClass:Class<T>):T{
        return UseCaseFlyweightFactory.obtainUseCase(this,useCaseClass)
    }

}
