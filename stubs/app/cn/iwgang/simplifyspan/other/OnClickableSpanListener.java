// Stand-in for the SimplifySpan library, which is not served: told when a clickable part of the text is tapped.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public interface OnClickableSpanListener {
    void onClick(TextView tv, CustomClickableSpan clickedSpan);
}
