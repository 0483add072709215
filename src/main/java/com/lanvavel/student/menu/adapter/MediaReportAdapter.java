/*
 * Fills cards from a list of MediaReportBean items, capped at the first four. Each bind sets the
 * margins, title, publish text, the getScores text and a rounded cover. It then reports an
 * exposure event and installs a click listener. The listener opens InteractionClassActivity with
 * an empty title argument for type 0, or PlayVideoActivity for type 1, and afterwards reports a
 * click event. The list passed in is kept by reference, not copied.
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

import com.zalnerio.student.menu.model.MediaReportBean;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.menu.InteractionClassActivity;
import com.lanvavel.student.menu.PlayVideoActivity;

import java.util.HashMap;
import java.util.List;

public class MediaReportAdapter extends RecyclerView.Adapter<MediaReportAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private List<MediaReportBean> mediaReportBeans;

    public MediaReportAdapter(Context context, List<MediaReportBean> mediaReportBeans) {
        this.context = context;
        this.mediaReportBeans = mediaReportBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.home_item_media_report, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // This index, captured at bind time, picks the bean and is sent as the banner position in
        // both events. The left-margin test uses the position argument instead.
        final int index = holder.getAdapterPosition();
        // New params are built on each bind, so a recycled holder does not keep the extra left
        // margin that only position 0 gets. Every card gets the right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(position == 0){
            layoutParams.leftMargin = ScreenUtil.dip2px(15);
        }
        layoutParams.rightMargin = ScreenUtil.dip2px(15);
        holder.lMediaReport.setLayoutParams(layoutParams);
        final MediaReportBean mediaReportBean = mediaReportBeans.get(index);
        holder.itemTitle.setText(mediaReportBean.getTitle());
        holder.itemPublish.setText(mediaReportBean.getPublish());
        holder.itemSrc.setText(mediaReportBean.getScores());
        KplImageLoader.getInstance().load(mediaReportBean.getCover()).
                roundedCorners(8).error(R.drawable.home_item_place).placeholder(R.drawable.home_item_place).into(holder.mediaReportImage);
        // This event is reported on every bind, before the click listener is set, so re-binding
        // the same item after scrolling reports it again.
        HashMap<String , Object> data = new HashMap<>();
        data.put("bannerID",mediaReportBeans.get(index).getId());
        data.put("bannerName",mediaReportBeans.get(index).getTitle());
        data.put("",mediaReportBeans.get(index).getId());
        data.put("bannerURL",mediaReportBeans.get(index).getLink());
        data.put("bannerSequece",index+"");//当前的位置
        data.put("current_module","媒体报道");
        TrackUtil.trackEvent("bannerExppsure_App", data, false);
        holder.lMediaReport.setOnClickListener(new View.OnClickListener() {
            @Override
            @ViewOnClickAppClick.ViewOnClickAppJudge
            public void onClick(View view) {
                // The listener reads the bean captured at bind time rather than the list, so it
                // opens the item this card last showed even if the list changes afterwards.
                if (mediaReportBean.getType() ==0) {//网页
                    InteractionClassActivity.start(context,mediaReportBean.getLink(),"",false,mediaReportBean.getCover(),mediaReportBean.getTitle(),mediaReportBean.getId());
                }else if (mediaReportBean.getType() == 1) {//视频
                    // A failure while starting the video screen is printed and swallowed, so the
                    // click event below is still reported. Types other than 0 and 1 open nothing
                    // but are still tracked.
                    try {
                        PlayVideoActivity.start(context, mediaReportBean.getLink());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("bannerID", mediaReportBean.getId());
                datas.put("bannerName", mediaReportBean.getTitle());
                datas.put("", mediaReportBean.getId());
                datas.put("bannerURL", mediaReportBean.getLink());
                datas.put("bannerSequece", index + "");//当前的位置
                datas.put("current_position", "媒体报道");
                TrackUtil.trackEvent("clickBanner", datas, false);

            }
        });

    }

    @Override
    public int getItemCount() {
        // With 6 items this returns 4, so indices 4 and 5 are never bound; an empty list gives 0.
        if (mediaReportBeans.size() > 4) {
            return 4;
        } else {
            return mediaReportBeans.size();
        }
    }

    /**
     * Holds the card's views, which are looked up once per created holder and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lMediaReport;
        private ImageView mediaReportImage;
        private TextView itemTitle;
        private TextView itemPublish;
        private TextView itemSrc;

        ViewHolder(View itemView) {
            super(itemView);

            lMediaReport = (LinearLayout) itemView.findViewById(R.id.ll_media_report);
            mediaReportImage = (ImageView) itemView.findViewById(R.id.item_media_report_image);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemPublish = (TextView) itemView.findViewById(R.id.item_publish);
            itemSrc = (TextView) itemView.findViewById(R.id.item_sub_src);

        }
    }
}
