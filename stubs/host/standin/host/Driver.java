// The device's part, played under Robolectric (the app's host here). Not part of the app.
// Starts the backend stand-in (standin.server.Server), then the launcher activity as the
// manifest declares it, runs the main looper, follows the activity that comes to the front,
// and takes simple steps given in -Ddriver.steps:
//   tap:<view id name or shown text>   type:<view id name>=<text>   back (the back key)   wait:<seconds>
//   intent:<activity class>[?key=value&...]   (start a screen the way the host can)
//   link:<activity class>?<query>   (start it with the data URI app://link?<query>, as a link would)
//   sms:<view id name>   (the phone reads the last SMS code the server sent and types it there)
//   touch:<view id name or text>@x,y   (a finger tap at x,y inside the view: pixels, or 0.x of its size;
//       x,y~x,y~... drags the finger through the points)
//   hold:<view id name or text>[@x,y]=<seconds>   (the finger presses, stays down for that many
//       seconds of the app's clock, and lifts)
//   server:<admin path>?<query>   (the other side acts: a POST to the backend stand-in, e.g.
//       server:/admin/wb/draw?klass_id=5003 for the teacher drawing on the class's whiteboard;
//       {device} in it stands for the device id the app sends with its calls)
//   ime:<view id name>   (the keyboard's search key on that field)
//   js:<interface>.<method>=<argument or JSON array of arguments>   (the page's script calls a
//       method of the JavaScript interface the app registered on the front WebView)
//   page:<url>   (the page goes to url: the WebView asks the app's WebViewClient, loads it from the
//       server and reports start and finish); page: alone finishes loading what the app asked for
//   grant:<permission>[,<permission>...]   (the user allows these, e.g. READ_PHONE_STATE)
//   deny:[<permission>,...]   (the user denies these, or with none named all that the app asked for)
//       Either step answers the app's open permission request as the system does
//       (onRequestPermissionsResult), with what is then allowed and what not
//   dump   (prints the front screen's view tree: class, id, size, visibility, text)
//   photo   (the camera or gallery the app asked for answers with a picture: the camera writes it
//       to the request's EXTRA_OUTPUT, the gallery returns it as a media-store content URI)
// After each step it prints the front activity, the texts it shows and the latest toast, and
// writes a PNG of the screen to <build dir>/screens/.
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import standin.server.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Driver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private File screens;
    private int shot;
    private android.widget.Toast lastToast;
    /** screens the host opened (intent:, link:): no screen below waits for their result */
    private final java.util.Set<ActivityController<? extends Activity>> hostStarted = new java.util.HashSet<>();
    /** the last camera or gallery (outside the app) that a screen started, and that screen */
    private Intent outside;
    private Activity outsideFrom;
    private boolean galleryUp;
    /** permission requests the user has answered (the system answers each once) */
    private final java.util.Set<Object> answered = Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        screens = new File(System.getProperty("driver.screens", "target/screens"));
        screens.mkdirs();
        // the device's media player plays whatever it is given (a recording, a page's video) as a 3 s clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // a device's shared storage holds the camera's folder, where apps put pictures too
        new File(android.os.Environment.getExternalStorageDirectory(),
                android.os.Environment.DIRECTORY_DCIM + File.separator + "Camera").mkdirs();
        Server server = Server.start();
        System.out.println("   backend stand-in at " + server.address());
        // the installed app carries its signing certificate, as on a device
        InstalledApp.sign();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        main.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
        open(main);
        report("start");
        String steps = System.getProperty("driver.steps", "").trim();
        if (steps.isEmpty()) {
            steps = "wait:4";
        }
        for (String step : steps.split("\\s+")) {
            step(step);
            report(step);
        }
    }

    /** Runs one step. */
    private void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap": {
                View v = find(arg);
                if (v == null) {
                    System.out.println("!! no view " + arg);
                } else if (!v.isEnabled()) {
                    // a disabled view takes the finger but reports no click
                    System.out.println("!! view " + arg + " is disabled");
                } else if (!v.isClickable() && row(v) != null) {
                    // a row of a list: the finger taps the row, and the list reports the item click
                    View row = row(v);
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
                settle(1);
                break;
            }
            case "touch": {
                View v = find(arg.substring(0, arg.indexOf('@')));
                // One point taps; points joined by '~' drag the finger from one to the next.
                String[] points = arg.substring(arg.indexOf('@') + 1).split("~");
                if (v == null) {
                    System.out.println("!! no view " + arg);
                } else {
                    long t = android.os.SystemClock.uptimeMillis();
                    float[] last = null;
                    for (int i = 0; i < points.length; i++) {
                        float[] xy = point(v, points[i]);
                        float x = xy[0];
                        float y = xy[1];
                        if (last == null) {
                            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                        } else {
                            for (int k = 1; k <= 5; k++) {
                                t += 16;
                                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE,
                                        last[0] + (x - last[0]) * k / 5, last[1] + (y - last[1]) * k / 5, 0));
                            }
                        }
                        last = new float[]{x, y};
                    }
                    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, last[0], last[1], 0));
                }
                settle(1);
                break;
            }
            case "hold": {
                // a press that stays down while the app's clock runs, e.g. a record-while-held button
                String name = arg.substring(0, arg.indexOf('='));
                View v = find(name.contains("@") ? name.substring(0, name.indexOf('@')) : name);
                int seconds = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                if (v == null) {
                    System.out.println("!! no view " + name);
                    break;
                }
                float[] xy = name.contains("@") ? point(v, name.substring(name.indexOf('@') + 1)) : new float[]{v.getWidth() / 2f, v.getHeight() / 2f};
                float x = xy[0];
                float y = xy[1];
                long down = android.os.SystemClock.uptimeMillis();
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                settle(seconds * 10);
                long up = android.os.SystemClock.uptimeMillis();
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
                settle(1);
                break;
            }
            case "server": {
                // The other side acts through the stand-in's admin paths, e.g. the teacher drawing.
                // {device} stands for the device id the app sends with its calls (the other side knows it from them)
                arg = arg.replace("{device}", com.zalnerio.util.system.SysInfoUtil.getIMEI(RuntimeEnvironment.getApplication()));
                HttpURLConnection http = (HttpURLConnection) new URL("http://" + Server.start().address() + arg).openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                try (java.io.OutputStream out = http.getOutputStream()) {
                    out.write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                System.out.println("   server " + arg + " -> " + http.getResponseCode());
                http.disconnect();
                settle(1);
                break;
            }
            case "type": {
                String name = arg.substring(0, arg.indexOf('='));
                View v = find(name);
                if (v instanceof EditText) {
                    ((EditText) v).setText(arg.substring(arg.indexOf('=') + 1));
                } else {
                    System.out.println("!! no field " + name);
                }
                settle(1);
                break;
            }
            case "ime": {
                View v = find(arg);
                if (v instanceof android.widget.TextView) {
                    ((android.widget.TextView) v).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                } else {
                    System.out.println("!! no field " + arg);
                }
                settle(1);
                break;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else if (front() != null) {
                    // the back key as a device delivers it: down (the screen's onKeyDown may take it), then up
                    long t = android.os.SystemClock.uptimeMillis();
                    front().dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
                    front().dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
                }
                settle(1);
                break;
            }
            case "wait":
                settle(Integer.parseInt(arg) * 10);
                break;
            case "intent": {
                String cls = arg.contains("?") ? arg.substring(0, arg.indexOf('?')) : arg;
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
                if (arg.contains("?")) {
                    for (String kv : arg.substring(arg.indexOf('?') + 1).split("&")) {
                        String[] p = kv.split("=", 2);
                        intent.putExtra(p[0], p.length > 1 ? p[1] : "");
                    }
                }
                int below = stack.size();
                open(intent);
                if (stack.size() > below) {
                    hostStarted.add(stack.get(stack.size() - 1));
                }
                settle(1);
                break;
            }
            case "link": {
                String cls = arg.contains("?") ? arg.substring(0, arg.indexOf('?')) : arg;
                Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(RuntimeEnvironment.getApplication(), cls)
                        .setData(Uri.parse("app://link" + (arg.contains("?") ? arg.substring(arg.indexOf('?')) : "")));
                int below = stack.size();
                open(intent);
                if (stack.size() > below) {
                    hostStarted.add(stack.get(stack.size() - 1));
                }
                settle(1);
                break;
            }
            case "sms": {
                String code = Server.start().lastMatch("sms code for \\S+: (\\d+)");
                View v = find(arg);
                if (code == null) {
                    System.out.println("!! no sms code in the server's log");
                } else if (v instanceof EditText) {
                    System.out.println("   sms code " + code);
                    ((EditText) v).setText(code);
                } else {
                    System.out.println("!! no field " + arg);
                }
                settle(1);
                break;
            }
            case "js": {
                WebView web = webView();
                String name = arg.substring(0, arg.indexOf('.'));
                String method = arg.substring(arg.indexOf('.') + 1, arg.indexOf('='));
                Object target = web == null ? null : shadowOf(web).getJavascriptInterface(name);
                if (target == null) {
                    System.out.println("!! no JavaScript interface " + name);
                } else {
                    List<String> args = new ArrayList<>();
                    String raw = arg.substring(arg.indexOf('=') + 1);
                    try {
                        JsonElement json = new JsonParser().parse(raw);
                        for (JsonElement e : json.isJsonArray() ? (Iterable<JsonElement>) json.getAsJsonArray() : Collections.singletonList(json)) {
                            args.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                        }
                    } catch (RuntimeException notJson) {
                        args.add(raw);
                    }
                    for (Method m : target.getClass().getMethods()) {
                        if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)
                                && m.getParameterCount() == args.size()) {
                            Object[] values = args.toArray();
                            for (int i = 0; i < values.length; i++) {
                                if (m.getParameterTypes()[i] == int.class) {
                                    values[i] = Integer.parseInt(args.get(i));
                                }
                            }
                            Object answer = m.invoke(target, values);
                            if (m.getReturnType() != void.class) {
                                System.out.println("   js answers " + answer);
                            }
                        }
                    }
                }
                settle(1);
                break;
            }
            case "page": {
                WebView web = webView();
                WebViewClient client = web == null ? null : shadowOf(web).getWebViewClient();
                if (client == null) {
                    System.out.println("!! no WebView with a WebViewClient");
                } else {
                    String url = arg.isEmpty() ? shadowOf(web).getLastLoadedUrl() : arg;
                    if (arg.isEmpty() || !client.shouldOverrideUrlLoading(web, url)) {
                        if (!arg.isEmpty()) {
                            web.loadUrl(url);
                        }
                        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                        System.out.println("   page " + url + " -> " + http.getResponseCode());
                        http.disconnect();
                        client.onPageStarted(web, url, null);
                        client.onPageFinished(web, url);
                    }
                }
                settle(1);
                break;
            }
            case "photo": {
                Application app = RuntimeEnvironment.getApplication();
                Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
                new Canvas(picture).drawColor(Color.rgb(200, 220, 255));
                Intent result = new Intent();
                java.io.OutputStream out = null;
                if (outside != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
                    out = app.getContentResolver().openOutputStream((Uri) outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
                } else if (outside != null && Intent.ACTION_GET_CONTENT.equals(outside.getAction())) {
                    File file = new File(screens, "photo-" + shot + ".png");
                    out = new FileOutputStream(file);
                    if (!galleryUp) {
                        Robolectric.setupContentProvider(GalleryProvider.class, "media");
                        galleryUp = true;
                    }
                    result.setData(GalleryProvider.add(file));
                }
                if (out == null) {
                    System.out.println("!! no camera or gallery asked for");
                } else {
                    try (java.io.OutputStream o = out) {
                        picture.compress(Bitmap.CompressFormat.PNG, 100, o);
                    }
                    shadowOf(outsideFrom).receiveResult(outside, Activity.RESULT_OK, result);
                    outside = null;
                }
                settle(1);
                break;
            }
            case "dump":
                for (View root : roots()) {
                    dump(root, "   ");
                }
                break;
            case "grant":
            case "deny": {
                List<String> named = new ArrayList<>();
                for (String p : arg.split(",")) {
                    if (!p.isEmpty()) {
                        named.add(p.contains(".") ? p : "android.permission." + p);
                    }
                }
                if (verb.equals("grant")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(named.toArray(new String[0]));
                } else {
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(named.toArray(new String[0]));
                }
                answerPermissionRequest(verb.equals("deny") && named.isEmpty());
                settle(1);
                break;
            }
            default:
                System.out.println("!! unknown step " + step);
        }
    }

    /** A point "x,y" on the view: pixels, or fractions of its size where a number has a '.'. */
    private static float[] point(View v, String at) {
        String[] xy = at.split(",");
        return new float[]{xy[0].contains(".") ? Float.parseFloat(xy[0]) * v.getWidth() : Float.parseFloat(xy[0]),
                xy[1].contains(".") ? Float.parseFloat(xy[1]) * v.getHeight() : Float.parseFloat(xy[1])};
    }

    /**
     * Answers the latest permission request of a screen on the stack that is still open, as the
     * system does once the user has answered its dialogs: each permission with whether it is now
     * allowed (or all denied). A denied permission may be asked for again, and the app is told
     * that it should explain why (shouldShowRequestPermissionRationale), as after a first "deny".
     */
    private void answerPermissionRequest(boolean denyAll) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            if (request == null || answered.contains(request)) {
                continue;
            }
            answered.add(request);
            String[] asked = request.requestedPermissions;
            int[] results = new int[asked.length];
            for (int k = 0; k < asked.length; k++) {
                boolean allowed = !denyAll && a.checkSelfPermission(asked[k]) == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (denyAll) {
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked[k]);
                }
                results[k] = allowed ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
                shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(asked[k], !allowed);
            }
            System.out.println("   permissions " + java.util.Arrays.toString(asked) + " answered " + java.util.Arrays.toString(results));
            a.onRequestPermissionsResult(request.requestCode, asked, results);
            return;
        }
    }

    /** Lets the main looper and the app's background threads run for ticks of 100 ms. */
    private void settle(int ticks) throws Exception {
        for (int i = 0; i < ticks; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    /** Opens the activities that were started, and drops the ones that finished. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.get().finish();
                }
            }
            if (!reuse(next)) {
                open(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                if (i == stack.size() && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    int code = shadowOf(c.get()).getResultCode();
                    Intent data = shadowOf(c.get()).getResultIntent();
                    boolean live = !c.get().isDestroyed();
                    if (live) {
                        c.pause();
                    }
                    if (!hostStarted.remove(c)) {
                        shadowOf(below.get()).receiveResult(c.getIntent(), code, data);
                    }
                    // as a device does: the top pauses, the one below comes back, then the top stops
                    below.restart().resume();
                    if (live) {
                        c.stop().destroy();
                    }
                } else if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
        }
    }

    /**
     * Delivers the intent to a running instance the way the device does for the manifest's
     * singleTask / singleInstance, for singleTop at the front, and for FLAG_ACTIVITY_CLEAR_TOP:
     * the screens above it close and it gets onNewIntent. False when a new instance is needed.
     */
    private boolean reuse(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            return false;
        }
        int at = -1;
        for (int i = stack.size() - 1; i >= 0 && at < 0; i--) {
            Activity a = stack.get(i).get();
            if (a.getClass().getName().equals(component.getClassName()) && !a.isFinishing()) {
                at = i;
            }
        }
        if (at < 0) {
            return false;
        }
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean top = at == stack.size() - 1;
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_INSTANCE
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0
                && !(mode == ActivityInfo.LAUNCH_SINGLE_TOP && top)) {
            return false;
        }
        List<ActivityController<? extends Activity>> above = new ArrayList<>();
        while (stack.size() - 1 > at) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            if (above.isEmpty()) {
                c.pause();
            }
            above.add(c);
        }
        ActivityController<? extends Activity> c = stack.get(at);
        if (!top) {
            c.restart();
        }
        c.newIntent(intent);
        if (!top) {
            c.resume();
        }
        for (int i = 0; i < above.size(); i++) {
            if (i > 0) {
                above.get(i).pause();
            }
            above.get(i).stop().destroy();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("-> outside the app: " + intent);
                if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                        || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
                    outside = intent;
                    outsideFrom = front();
                }
                return;
            }
            component = new ComponentName(app.getPackageName(), info.activityInfo.name);
            intent.setComponent(component);
        }
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            // as a device does: the screen below stops once the new one shows
            if (below != null && !below.get().isDestroyed()) {
                below.stop();
            }
        } catch (ClassNotFoundException e) {
            System.out.println("-> no such activity in the build: " + component.getClassName());
        }
    }

    /** The first WebView the front screen shows, or null. */
    private WebView webView() {
        for (View root : roots()) {
            WebView web = webView(root);
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    private WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) v).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    private Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The views to search and show: a showing popup or dialog first, then the front activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (front() != null) {
            roots.add(front().getWindow().getDecorView());
        }
        return roots;
    }

    private View find(String key) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) {
                v = byText(root, key);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The row of a list (AdapterView) that holds v, or null. */
    private View row(View v) {
        while (v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                return v;
            }
            v = (View) v.getParent();
        }
        return null;
    }

    private View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // steps are split at spaces: a shown text with spaces is named without them
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || text.equals(((TextView) v).getText().toString().replace(" ", "")))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) {
                    // the finger lands on the nearest clickable view holding the text (up to 3
                    // levels, e.g. a bottom navigation item around its label)
                    View c = found;
                    for (int up = 0; up < 3 && !c.isClickable() && c.getParent() instanceof View
                            && !(c.getParent() instanceof android.widget.AdapterView); up++) {
                        c = (View) c.getParent();
                    }
                    return c.isClickable() ? c : found;
                }
            }
        }
        return null;
    }

    private void dump(View v, String indent) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException noName) {
            id = "#" + Integer.toHexString(v.getId());
        }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) {
                t = ((EditText) v).getHint() == null ? "" : "(" + ((EditText) v).getHint() + ")";
            }
            if (t.length() > 0) {
                out.append(" | ").append(t.toString().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    private void report(String step) throws Exception {
        Activity a = front();
        System.out.println("== " + step + " -> " + (a == null ? "(no activity)" : a.getClass().getName()));
        for (View root : roots()) {
            StringBuilder out = new StringBuilder();
            texts(root, out);
            System.out.println("   shows" + out);
        }
        // a toast with its own view (the app's SuperToast) shows the texts of that view
        android.widget.Toast latest = ShadowToast.getLatestToast();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast == null && latest != null && latest.getView() != null) {
            StringBuilder out = new StringBuilder();
            texts(latest.getView(), out);
            toast = out.length() > 3 ? out.substring(3) : null;
        }
        if (toast != null && latest != lastToast) {
            System.out.println("   toast: " + toast);
            lastToast = latest;
        }
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return;
        }
        View screen = roots.get(roots.size() - 1);
        int w = Math.max(1, screen.getWidth());
        int h = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (roots.size() > 1) {
            View dialog = roots.get(0);
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((w - dialog.getWidth()) / 2f, (h - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, String.format("%02d-%s.png", shot++,
                step.replaceAll("[^A-Za-z0-9_.=-]", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file);
    }
}
