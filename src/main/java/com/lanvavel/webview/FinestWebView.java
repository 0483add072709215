package com.lanvavel.webview;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a web page in FinestWebViewActivity, set up through its Builder: the title shown until the
 * page gives its own (or always, when updateTitleFromHtml is off), and whether the menu offers
 * "share via".
 */
public class FinestWebView {

    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE_DEFAULT = "titleDefault";
    static final String EXTRA_UPDATE_TITLE_FROM_HTML = "updateTitleFromHtml";
    static final String EXTRA_SHOW_MENU_SHARE_VIA = "showMenuShareVia";

    public static class Builder {
        private final Context context;
        private String titleDefault;
        private boolean updateTitleFromHtml = true;
        private boolean showMenuShareVia = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleDefault(String titleDefault) {
            this.titleDefault = titleDefault;
            return this;
        }

        public Builder updateTitleFromHtml(boolean updateTitleFromHtml) {
            this.updateTitleFromHtml = updateTitleFromHtml;
            return this;
        }

        public Builder showMenuShareVia(boolean showMenuShareVia) {
            this.showMenuShareVia = showMenuShareVia;
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_TITLE_DEFAULT, titleDefault);
            intent.putExtra(EXTRA_UPDATE_TITLE_FROM_HTML, updateTitleFromHtml);
            intent.putExtra(EXTRA_SHOW_MENU_SHARE_VIA, showMenuShareVia);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
