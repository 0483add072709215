/*
 * Opens the system content picker and reads back what the user picked. from, choose and
 * maxSelectable fill in a request, and forResult sends it as an ACTION_GET_CONTENT intent. The
 * static readers then take the result Intent apart into Uris or file paths. Two statics link the
 * two steps: the selection cap set by the last forResult call, and the application context stored
 * by the last from call, which obtainPathResult needs for its queries.
 */
package com.zalnerio.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalnerio.util.glide.GlideV4Engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Picks photos from the gallery: forResult opens the system picker, and the caller reads the
 * chosen Uris (or their file paths) from the result with obtainResult / obtainPathResult.
 */
public final class Matisse {

    private static Context appContext;
    /**
     * Set by the most recent forResult call and read by obtainResult, so it applies to whichever
     * result is read next.
     */
    private static int selectLimit = Integer.MAX_VALUE;

    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse imageEngine(GlideV4Engine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // choose must run before this call; only the first type from the set's iterator goes on
        // the intent.
        intent.setType(mimeTypes.iterator().next().toString());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // With maxSelectable 3, at most 3 Uris are kept from a multiple pick. With 1 or less, no
        // cap applies and one Uri is expected through getData.
        selectLimit = maxSelectable > 1 ? maxSelectable : Integer.MAX_VALUE;
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // A multiple pick arrives as ClipData and a single pick as getData. When neither is
            // present, the list is empty.
            for (int i = 0; i < clip.getItemCount() && i < selectLimit; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            // A file Uri already holds its path; any other Uri is looked up through the content
            // resolver.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // A Uri with no row or a null path is skipped, so the list can be shorter than
                // obtainResult's.
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
                cursor.close();
            }
        }
        return paths;
    }
}
