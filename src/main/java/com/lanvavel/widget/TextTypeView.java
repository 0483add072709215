/*
 * A vertical LinearLayout that inflates the item_text_type layout once, in its constructor, and
 * shows one VoiceAndTextData entry. setData stores the entry and fills in the name and the avatar.
 * It picks a student or teacher bubble background from the type string, then sets the message
 * text. Tapping the delete icon calls the empty onDelete hook with this view and the last stored
 * entry, so overriding onDelete is how a caller reacts; before any setData call the entry passed
 * is null.
 */
package com.lanvavel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.bean.VoiceAndTextData;

/**
 * 文本类型view
 */
public class TextTypeView extends LinearLayout {
    public TextTypeView(Context context) {
        this(context, null);
    }

    public TextTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private VoiceAndTextData data;
    public TextTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        init(context);
    }

    private ImageView user_photo;
    private TextView user_name;
    private TextView text;
    private ImageView delete;

    private void init(Context context) {
        // Inflated with a null parent, so the root's layout attributes are ignored and the child
        // is added with default LinearLayout params.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_text_type, null);
        user_photo = (ImageView) mView.findViewById(R.id.user_photo);
        user_name = (TextView) mView.findViewById(R.id.user_name);
        text = (TextView) mView.findViewById(R.id.text);
        delete = (ImageView) mView.findViewById(R.id.delete);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete(TextTypeView.this, data);
            }
        });
        this.addView(mView);
    }

    public void onDelete(View v, VoiceAndTextData data) {
    }

    public void setUserPhoto(String photo) {
        // A null or empty URL leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(photo))
            KplImageLoader.getInstance().load(photo).placeholder(R.drawable.kpl_avatar_girl).into(user_photo);
    }

    public void setUserName(String name) {
        if (!TextUtils.isEmpty(name))
            user_name.setText(name);
    }

    /**
     * Returns false and changes nothing for a null entry, otherwise true.
     */
    public boolean setData(VoiceAndTextData data) {
        if (data == null)
            return false;
        this.data = data;
        setUserName(data.getName());
        setUserPhoto(data.getPhoto());
        // Types other than text and teacher_text keep the current background.
        switch (data.getTypes()) {
            case "text":
                text.setBackgroundResource(R.drawable.student_text_bg);
                break;
            case "teacher_text":
                text.setBackgroundResource(R.drawable.teacher_text_bg);
                break;
        }
        // An empty value keeps the previous text rather than clearing it.
        if (!TextUtils.isEmpty(data.getValue()))
            text.setText(data.getValue());
        return true;
    }
}
