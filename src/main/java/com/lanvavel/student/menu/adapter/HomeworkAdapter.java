/*
 * Binds homework entries to rows showing the coach name, homework time, submit and review counts,
 * a new badge and the coach avatar. Tapping a row opens HomeworkDetailActivity for that homework
 * id. The adapter works directly on the list passed to its constructor: addHomeworkss appends to
 * it and gethomeworks hands it back, so the caller and the adapter share one list.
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.homework.HomeworkDetailActivity;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private ArrayList<HomeworkListBean.HomeworlBeanItem> homeworkBeans;
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.kpl_list_empty)
            .error(R.drawable.kpl_list_empty)
            .priority(Priority.HIGH);

    public HomeworkAdapter(Context context, ArrayList<HomeworkListBean.HomeworlBeanItem> homeworkBeans) {
        this.context = context;
        this.homeworkBeans = homeworkBeans;
        layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Appends to the shared list, so the caller's list grows too, and then rebinds every row. A
     * null argument makes addAll throw.
     */
    public void addHomeworkss(ArrayList<HomeworkListBean.HomeworlBeanItem> homeworkBeans) {
        this.homeworkBeans.addAll(homeworkBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear only after a notify call.
     */
    public List<HomeworkListBean.HomeworlBeanItem> gethomeworks() {
        return homeworkBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_homework, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int modelPosition = holder.getAdapterPosition();
        int itemViewType = getItemViewType(modelPosition);
        final HomeworkListBean.HomeworlBeanItem homeworlBean = homeworkBeans.get(modelPosition);
        holder.homeTeacherName.setText(homeworlBean.getSaas_coach_name());
        holder.homeTime.setText(homeworlBean.getHomework_time());
        // Counts get a suffix character appended, so a total of 3 shows as "3次".
        holder.homeworkCommit.setText(homeworlBean.getTotal_commit()+"次");
        holder.homeworkPiyue.setText(homeworlBean.getTotal_review()+"次");
        // The badge is set in both branches because a reused row may still show it from an earlier
        // item.
        if (homeworlBean.getIs_new()) {
            holder.homeworkNew.setVisibility(View.VISIBLE);
        }else {
            holder.homeworkNew.setVisibility(View.GONE);
        }
        SuperShowUtil.loadImage(context, homeworlBean.getSaas_coach_avatar(), R.drawable.homework_icon, holder.homeworkAvatar);
        // A new listener is set on each bind and captures this row's bean, so a tap opens the
        // homework last bound to the row. Nothing opens if the constructor was given a null
        // context.
        holder.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @ViewOnClickAppClick.ViewOnClickAppJudge
            public void onClick(View v) {
                if(context!=null) {
                    HomeworkDetailActivity.start(context,homeworlBean.getHomework_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no cap here, unlike the home cards: every entry in the list gets a row.
        return homeworkBeans.size();
    }

    /**
     * Looks up the row's views once when the holder is created. The viewType argument is accepted,
     * but the lookup is the same for every type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView homeTeacherName;
        private ImageView homeworkAvatar;
        private TextView homeTime;
        private TextView homeworkCommit;
        private TextView homeworkPiyue;
        private ImageView homeworkNew;
        private LinearLayout homeItem;

        ViewHolder(View itemView, int viewType) {
            super(itemView);

            homeTeacherName = (TextView) itemView.findViewById(R.id.homework_teacher_name);
            homeTime =  (TextView) itemView.findViewById(R.id.homework_time);
            homeworkCommit = (TextView) itemView.findViewById(R.id.homework_commit);
            homeworkPiyue = (TextView) itemView.findViewById(R.id.homeworkpiyue);
            homeworkNew = (ImageView) itemView.findViewById(R.id.homework_new);
            homeworkAvatar = (ImageView) itemView.findViewById(R.id.item_coach_avatar);
            homeItem = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }
}
