package com.lanvavel.student;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetupCheckTest {
    @Test
    public void resourcesLoad() {
        assertEquals("学生端", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }
}
