/*
 * Activity that shows the activity_crash_show layout on creation and adds no logic beyond what
 * BaseActivity provides.
 */
package com.lanvavel.student.crash;

import android.os.Bundle;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.student.R;

public class CrashShowActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_show);
    }
}
