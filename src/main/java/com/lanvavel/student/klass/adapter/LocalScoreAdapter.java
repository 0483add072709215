/*
 * Shows locally chosen score images as grid cells, followed by one "ADD" placeholder cell that is
 * recognised by its bean path. Image cells decode the file at reduced size and carry a check
 * toggle and a rotate button. A toggle flips the bean's flag, redraws the list and posts
 * RefreshImageCountEvent. Rotate posts RotateImageEvent with the path and index, and changeScores
 * can later put a new path at that index. addData keeps the placeholder last, and the adapter
 * changes the caller's own list in place.
 */
package com.lanvavel.student.klass.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.file.FileUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.bean.LocalScoreBean;
import com.lanvavel.student.klass.event.RefreshImageCountEvent;
import com.lanvavel.student.klass.event.RotateImageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalScoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<LocalScoreBean> scoresData;
    /**
     * View-type codes from getItemViewType. getViewTypeCount is not overridden, so BaseAdapter's
     * default of one type applies and a recycled view may come from either kind of cell.
     */
    private static final int DEFAULT_ADD = 0;
    private static final int DEFAULT_IMAGE = 1;

    public LocalScoreAdapter(Context context, List<LocalScoreBean> data) {
        this.mContext = context;
        scoresData = data;
    }

    @Override
    public int getCount() {
        return scoresData.size();
    }

    @Override
    public Object getItem(int position) {
        return scoresData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every bean's path must be non-null here, since equals is called on it. Only the exact
        // string "ADD" gives the placeholder type.
        String filePath = scoresData.get(position).getScorePath();
        if (filePath.equals("ADD")) {
            return DEFAULT_ADD;
        } else {
            return DEFAULT_IMAGE;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_local_score, null);
            viewHolder = new ViewHolder();
            viewHolder.root = (FrameLayout) convertView.findViewById(R.id.local_score_root);
            viewHolder.check = (ImageView) convertView.findViewById(R.id.score_select);
            viewHolder.rotate = (LinearLayout) convertView.findViewById(R.id.score_rotate);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.score_image);
            // Two cells share the screen width minus 70dp, and the height keeps a 145:136 ratio,
            // multiplied first in integer math. With a 1080px screen and dip2px(70) returning 210,
            // width is (1080 - 210) / 2 = 435 and height is 435 * 145 / 136 = 463.
            int dp70 = ScreenUtil.dip2px(70);
            int width = (ScreenUtil.screenWidth - dp70) / 2;
            int height = width * 145 / 136;// 高/宽
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, height);
            viewHolder.root.setLayoutParams(lp);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (viewType == DEFAULT_IMAGE) {
            String filePath = scoresData.get(position).getScorePath();
            if (filePath != null) {
                try {
                    // Layout params and visibility are reset on every bind, because the recycled
                    // view may last have shown the placeholder with its small centered image and
                    // hidden buttons.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    viewHolder.img.setLayoutParams(lp);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes a quarter of each side, or a sixteenth of the pixels, so a 4000x3000
                    // photo becomes 1000x750. If the file cannot be decoded, decodeFile gives null
                    // and the image is cleared.
                    options.inSampleSize = 4;
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                    viewHolder.img.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            viewHolder.check.setVisibility(View.VISIBLE);
            Boolean flag = scoresData.get(position).getScoreCheck();
            int src = flag ? R.drawable.kpl_select_image_yes : R.drawable.kpl_select_image_no;
            viewHolder.check.setBackgroundResource(src);

            viewHolder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps the position from bind time, so this check stops an index
                    // past the end if the list shrank before the click.
                    if (position < scoresData.size()) {
                        scoresData.get(position).setScoreCheck(!scoresData.get(position).getScoreCheck());
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new RefreshImageCountEvent());
                    }
                }
            });

            viewHolder.rotate.setVisibility(View.VISIBLE);
            viewHolder.rotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new RotateImageEvent(scoresData.get(position).getScorePath(), position));
                }
            });
        } else {
            viewHolder.check.setVisibility(View.GONE);
            viewHolder.rotate.setVisibility(View.GONE);
            try {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.dip2px(50), ScreenUtil.dip2px(50));
                lp.gravity = Gravity.CENTER;
                viewHolder.img.setLayoutParams(lp);
                KplImageLoader.getInstance().load(R.drawable.kpl_upload_add_icon).into(viewHolder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    private class ViewHolder {
        FrameLayout root;
        ImageView check;
        ImageView img;
        LinearLayout rotate;

    }

    public void addData(String scorePath) {
        // A file that FileUtil reports as over 15 MB is refused with a toast, and the list stays
        // unchanged.
        if (FileUtil.getFileSizeOfMB(scorePath) > 15) {
            KplToast.INSTANCE.postInfo("图片太大啦，请重新选择乐谱");
        } else {
            // Drops the trailing placeholder, appends the new bean already checked, then re-adds
            // the placeholder. [A, ADD] plus B gives [A, B, ADD], and an empty list gives [B,
            // ADD].
            if (scoresData.size() > 0 && "ADD".equals(scoresData.get(scoresData.size() - 1).getScorePath())) {
                scoresData.remove(scoresData.size() - 1);
            }
            scoresData.add(new LocalScoreBean(scorePath, true));
            scoresData.add(new LocalScoreBean("ADD", false));
            notifyDataSetChanged();
        }
    }

    public void setData(List<LocalScoreBean> data) {
        // Clears and refills instead of swapping references, so the list passed to the constructor
        // stays the backing list.
        scoresData.clear();
        scoresData.addAll(data);
        notifyDataSetChanged();
    }

    public List<LocalScoreBean> getData() {
        return scoresData;
    }

    /**
     * Returns a new list of the same bean objects in display order. The placeholder stays out as
     * long as its flag is false, which is how addData creates it.
     */
    public List<LocalScoreBean> getSelectData() {
        List<LocalScoreBean> data = new ArrayList<>();
        for (int i = 0; i < scoresData.size(); i++) {
            if (scoresData.get(i).getScoreCheck()) {
                data.add(scoresData.get(i));
            }
        }
        return data;
    }

    public void changeScores(String scorePath, int position) {
        // position indexes the backing list, the same index the rotate click posts. The bean's
        // check flag is kept.
        scoresData.get(position).setScorePath(scorePath);
        notifyDataSetChanged();
    }
}
