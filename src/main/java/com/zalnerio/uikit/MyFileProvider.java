/*
 * Subclasses FileProvider without change, giving the app its own provider class.
 */
package com.zalnerio.uikit;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
