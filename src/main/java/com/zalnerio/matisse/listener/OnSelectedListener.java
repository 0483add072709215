package com.zalnerio.matisse.listener;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

public interface OnSelectedListener {

    /**
     * @param uriList  the selected items {@link Uri}
     * @param pathList the selected items file path
     */
    void onSelected(
            @NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
