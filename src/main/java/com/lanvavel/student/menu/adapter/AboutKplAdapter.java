/*
 * Fills cards from a list of AboutBean items, showing at most the first four. Each bind sets the
 * margins, title, subtitle, a rounded cover image and a video badge that is visible only for type
 * 1. It then reports an exposure event through TrackUtil. A tap opens InteractionClassActivity for
 * type 0 or PlayVideoActivity for type 1, then reports a click event with the same banner fields.
 * The adapter keeps a reference to the caller's list rather than a copy, so later changes to that
 * list show up on the next count or bind.
 */
package com.lanvavel.student.menu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.student.menu.model.AboutBean;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.menu.InteractionClassActivity;
import com.lanvavel.student.menu.PlayVideoActivity;

import java.util.HashMap;
import java.util.List;

public class AboutKplAdapter extends RecyclerView.Adapter<AboutKplAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private List<AboutBean> aboutKplBeans;

    public AboutKplAdapter(Context context, List<AboutBean> aboutKplBeans) {
        this.context = context;
        this.aboutKplBeans = aboutKplBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.home_item_about_kpl, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item lookups, the click listener and the tracked position all use this index,
        // captured at bind time. The left-margin test uses the position argument instead.
        final int index = holder.getAdapterPosition();
        // Fresh params are built on each bind, so a recycled holder that last showed position 0
        // does not keep its left margin. Every card gets a right margin of dip2px(15), and only
        // the first card also gets it on the left.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(position == 0){
            layoutParams.leftMargin = ScreenUtil.dip2px(15);
        }
        layoutParams.rightMargin = ScreenUtil.dip2px(15);
        final AboutBean aboutKplBean = aboutKplBeans.get(index);
        holder.llAboutKpl.setLayoutParams(layoutParams);
        holder.aboutKplTitle.setText(aboutKplBean.getTitle());
        holder.aboutKplContent.setText(aboutKplBean.getSub_title());
        KplImageLoader.getInstance().load(aboutKplBean.getCover()).roundedCorners(8).placeholder(R.drawable.home_item_place).error(R.drawable.home_item_place).into(holder.aboutKplImage);
        KplImageLoader.getInstance().load(R.drawable.kpl_about_video_icon).rounded(8,0,0,8).into(holder.ivVideoIcon);
        // Both branches are needed because holders are reused: a holder bound to a type 1 item and
        // later to a type 0 item must hide the badge again.
        if (aboutKplBeans.get(index).getType() ==1) {
                holder.ivVideoIcon.setVisibility(View.VISIBLE);

        }else {
            holder.ivVideoIcon.setVisibility(View.GONE);
        }
        // Any type other than 0 or 1 opens nothing but still reports the click. A failure while
        // starting the video screen is printed and swallowed, so the click event is still sent.
        holder.llAboutKpl.setOnClickListener(view -> {
            if (aboutKplBeans.get(index).getType() ==0) {
                InteractionClassActivity.start(context,aboutKplBean.getLink(),aboutKplBean.getTitle(),false,aboutKplBean.getCover(),aboutKplBean.getTitle(),aboutKplBean.getId());
            }else if (aboutKplBeans.get(index).getType() == 1) {
                try {
                    PlayVideoActivity.start(context, aboutKplBeans.get(index).getLink());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            HashMap<String, Object> datas = new HashMap<>();
            datas.put("bannerID", aboutKplBeans.get(index).getId());
            datas.put("bannerName", aboutKplBeans.get(index).getTitle());
            datas.put("", aboutKplBeans.get(index).getId());
            datas.put("bannerURL", aboutKplBeans.get(index).getLink());
            datas.put("bannerSequece", index + "");//当前的位置
            datas.put("current_position", "了解云笛课堂");
            TrackUtil.trackEvent("clickBanner", datas, false);

        });
        // This event is sent on every bind, so an item scrolled out and back in is reported again.
        // The click event uses the key current_position where this one uses current_module.
        HashMap<String , Object> data = new HashMap<>();
        data.put("bannerID",aboutKplBeans.get(index).getId());
        data.put("bannerName",aboutKplBeans.get(index).getTitle());
        data.put("",aboutKplBeans.get(index).getId());
        data.put("bannerURL",aboutKplBeans.get(index).getLink());
        data.put("bannerSequece",index+"");//当前的位置
        data.put("current_module","了解云笛课堂");
        TrackUtil.trackEvent("bannerExppsure_App", data, false);
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: with 7 items only indices 0 to 3 are ever bound, and an empty
        // list yields 0.
        if (aboutKplBeans.size() > 4) {
            return 4;
        } else {
            return aboutKplBeans.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView aboutKplImage;
        private TextView aboutKplTitle;
        private TextView aboutKplContent;
        private ImageView ivVideoIcon;
        private LinearLayout llAboutKpl;

        ViewHolder(View itemView) {
            super(itemView);
            llAboutKpl = (LinearLayout) itemView.findViewById(R.id.ll_about_kpl);
            aboutKplImage = (ImageView) itemView.findViewById(R.id.item_about_kpl_image);
            aboutKplTitle = (TextView) itemView.findViewById(R.id.item_about_kpl_title);
            aboutKplContent = (TextView) itemView.findViewById(R.id.item_about_kpl_content);
            ivVideoIcon = (ImageView) itemView.findViewById(R.id.iv_video_icon);
        }
    }
}
