// Stand-in for the unserved data binding adapters library (android.databinding.adapters): turns a
// color bound to a drawable attribute into a drawable.
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
