/*
 * Callbacks a refresh header receives through pull, load and finish, plus its view.
 */
package com.lanvavel.util.refresh;

import android.view.View;

public interface HeadView {

    void begin();

    void normal();

    void progress(float progress, float max);

    void loading();

    void finishing(float progress, float max);

    View getView();
}
