/*
 * Covers four screens: the score upload, the picture rotation, the class-problem report and the
 * add-score chooser on the prepare page. The tests run under Robolectric with an account signed in
 * before each one. Photos are real PNG files written to the cache directory and passed by path in
 * the intent. The click helper borrowed from PrepareKlassTest runs the main looper after each tap,
 * and AppSession supplies the latest toast and the waits. The upload test reads the page keys that
 * Uploads recorded, then reopens the prepare page to find the score by its name.
 */
package com.lanvavel.student.klass.preparing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanvavel.student.R;
import com.lanvavel.student.homework.ui.HomeworkActivity;
import com.zalnerio.common.BaseApplication;
import com.zalnerio.util.storage.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.AppSession;
import standin.server.Uploads;

import static com.lanvavel.student.klass.preparing.PrepareKlassTest.click;
import static com.lanvavel.student.klass.preparing.PrepareKlassTest.open;
import static com.lanvavel.student.klass.preparing.PrepareKlassTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add-score chooser, photo scores uploaded for a class (shown on the prepare page
 * after a reload, all pages joined into one upload), nothing chosen only toasts; the class-problem
 * page wants text; a turned picture is saved to the camera folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocalScoreTest {

    @Before
    public void signIn() throws Exception {
        AppSession.login("13800000001", "123456");
        // Marks the login as finished, as the other tests do before building screens.
        Prefs.putBoolean("IS_LOGIN_NIM", true);
        // The storage token for uploads is asked for with this number, so it has to match the
        // account signed in above.
        Prefs.putString("USER_MOBILE", "13800000001");
    }

    /**
     * Writes a 120 by 160 PNG filled with a single colour and returns its absolute path; the two
     * upload pages use different colours so their files differ.
     */
    private static String photo(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap page = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        page.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    private static LocalScoreActivity localScore(String klassId, ArrayList<String> paths) {
        // Every upload screen here gets a class id and the list of photo paths; the list may be
        // empty.
        Intent intent = new Intent().putExtra("EXTRA_KLASS_ID", klassId).putStringArrayListExtra("EXTRA_PATH", paths)
                .putExtra("EXTRA_IS_FROM_PRE", true);
        // setup() runs the activity through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(LocalScoreActivity.class, intent).setup().get();
    }

    @Test
    public void photoScoreIsUploadedAndShownAfterAReload() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("page1.png", Color.WHITE));
        paths.add(photo("page2.png", Color.LTGRAY));
        LocalScoreActivity upload = localScore("5003", paths);
        ((EditText) upload.findViewById(R.id.my_score_name)).setText("小奏鸣曲");
        click(upload.findViewById(R.id.upload_btn));
        // The screen finishing marks the end of the upload; the Uploads check below runs only
        // after that.
        AppSession.waitFor(upload::isFinishing);

        String pages = Uploads.latestPages();
        // Both pages have to arrive as one JSON array of keys under klass/score/, each file name
        // followed by digits, as in ["klass/score/page1.png123","klass/score/page2.png456"].
        // Either order passes.
        assertTrue(pages, pages.matches("\\[\"klass/score/page1\\.png\\d+\",\"klass/score/page2\\.png\\d+\"]")
                || pages.matches("\\[\"klass/score/page2\\.png\\d+\",\"klass/score/page1\\.png\\d+\"]"));
        // A fresh prepare page for the same class loads its scores again, so finding the name
        // proves the upload was kept.
        PrepareKlassActivity page = open("5003");
        RecyclerView scores = page.findViewById(R.id.scores_recyclerView);
        AppSession.waitFor(() -> shows(scores, "小奏鸣曲"));
    }

    @Test
    public void nothingChosenOnlyToasts() throws Exception {
        // An empty path list is allowed into the screen; the check happens only at upload time.
        LocalScoreActivity upload = localScore("5003", new ArrayList<>());
        click(upload.findViewById(R.id.upload_btn));
        assertEquals("您没有选择乐谱呀", AppSession.latestToast());
        // After that toast the screen stays open rather than finishing.
        assertTrue(!upload.isFinishing());
    }

    @Test
    public void aTurnedPictureIsSavedToTheCameraFolderOrTheFailureIsShown() throws Exception {
        Intent intent = new Intent().putExtra("EXTRA_PATH", photo("turn.png", Color.WHITE));
        RotateImageActivity rotate = Robolectric.buildActivity(RotateImageActivity.class, intent).setup().get();
        // The camera folder is DCIM/Camera on the emulated external storage.
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + "Camera");
        // The folder must not exist yet, so the first save has nowhere to go and fails.
        assertTrue(!camera.exists());
        click(rotate.findViewById(R.id.tv_rotate_btn));
        assertEquals("保存失败，请稍后重试", AppSession.latestToast());
        // The failure leaves the screen open so the user can tap again.
        assertTrue(!rotate.isFinishing());

        // mkdirs returns true only if it created the folder just now; the second tap then has a
        // place to save.
        assertTrue(camera.mkdirs());
        click(rotate.findViewById(R.id.tv_rotate_btn));
        assertTrue(rotate.isFinishing());
        // The result intent carries the saved file's path, and that file must hold some bytes.
        assertTrue(new File(shadowOf(rotate).getResultIntent().getStringExtra("EXTRA_PATH")).length() > 0);
    }

    @Test
    public void chooserOpensHomeworkOrTheLibrary() throws Exception {
        PrepareKlassActivity page = open("5005");
        click(page.findViewById(R.id.tv_add_score));
        // The add-score tap shows a dialog instead of starting a screen, so the dialog is taken
        // from ShadowDialog.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        click(chooser.findViewById(R.id.ll_class));
        // Picking the class entry in the chooser starts HomeworkActivity from the prepare page.
        assertEquals(HomeworkActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void problemNeedsTextThenIsSent() throws Exception {
        ProblemKlassActivity problem = Robolectric.buildActivity(ProblemKlassActivity.class,
                new Intent().putExtra("EXTRA_KLASS_ID", "5001")).setup().get();
        click(problem.findViewById(R.id.submit_btn));
        // An empty problem text is refused with a toast, and nothing is sent.
        assertEquals("请输入课堂遇到的问题!", AppSession.latestToast());
        ((EditText) problem.findViewById(R.id.problem_text)).setText("老师那边没有声音");
        click(problem.findViewById(R.id.submit_btn));
        // With text filled in, the screen finishes once the report is accepted; the success toast
        // is then checked.
        AppSession.waitFor(problem::isFinishing);
        assertEquals("提交成功", AppSession.latestToast());
    }
}
