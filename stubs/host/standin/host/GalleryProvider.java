// The device's part, played under Robolectric (not part of the app): the media store's images, as a
// gallery hands them back (content://media/external/images/media/<n>). The driver's photo step
// adds each picture it gives; a query answers the picture's file path in the _data column, and
// opening the URI reads that file.
package standin.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class GalleryProvider extends ContentProvider {

    static final List<File> PICTURES = new ArrayList<>();

    static Uri add(File file) {
        PICTURES.add(file);
        return Uri.parse("content://media/external/images/media/" + PICTURES.size());
    }

    private static File file(Uri uri) throws FileNotFoundException {
        int n = Integer.parseInt(uri.getLastPathSegment());
        if (n < 1 || n > PICTURES.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return PICTURES.get(n - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        try {
            c.addRow(new Object[]{file(uri).getAbsolutePath()});
        } catch (FileNotFoundException | NumberFormatException e) {
            return c;
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
