/*
 * Fetches the student profile through ScheduleApiHelp and delivers the StudentBean on the Android
 * main thread through observeOn.
 */
package com.zalnerio.schedule.usercase;

import com.zalnerio.base.model.usecase.BaseUseCase;
import com.zalnerio.schedule.api.ScheduleApiHelp;
import com.zalnerio.schedule.model.StudentBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StudentInfoUseCase extends BaseUseCase {

    public Observable<StudentBean> getStudentInfo() {
        return ScheduleApiHelp.getStudentInfo().observeOn(AndroidSchedulers.mainThread());
    }
}
