/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.lanvavel.student.menu;

import com.zalnerio.common.BaseActivity;

public class SyncRoomInfoActivity extends BaseActivity {
}
