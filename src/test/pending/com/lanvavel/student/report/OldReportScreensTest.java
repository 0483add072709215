package com.lanvavel.student.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;

import com.lanvavel.student.R;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E5: the older score picker reached from homework reviews lists the class's saved note pages, and
 * a page opens in the zoom screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OldReportScreensTest {

    @Test
    public void savedNotePagesOfAClassAreListedAndOneOpensZoomed() throws Exception {
        String folder = StorageUtil.getWritePath("klass/note" + File.separator + "5001" + File.separator, StorageType.TYPE_IMAGE);
        for (String name : new String[]{"a.png", "b.png"}) {
            Bitmap page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent start = new Intent().putExtra(SelectScoreActivity.EXTRA_KLASS_ID, "5001");
        SelectScoreActivity select = Robolectric.buildActivity(SelectScoreActivity.class, start).setup().get();
        GridView grid = select.findViewById(R.id.select_score_grid);
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent zoom = shadowOf(select).getNextStartedActivity();
        assertEquals(ScoreZoomActivity.class.getName(), zoom.getComponent().getClassName());
        String page = zoom.getStringExtra("EXTRA_IMAGE_ID");
        assertEquals(folder, new File(page).getParent() + File.separator);

        ScoreZoomActivity zoomed = Robolectric.buildActivity(ScoreZoomActivity.class, zoom).setup().get();
        zoomed.findViewById(R.id.score_zoom_title).findViewById(R.id.rl_title_back).performClick();
        assertEquals(true, zoomed.isFinishing());
    }
}
