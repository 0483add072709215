/*
 * Fills a RecyclerView with homework rows. Each bind copies one HomeworlBeanItem's coach name,
 * time, commit and review counts, badges and avatar into a row. A row click stores that item's
 * new-homework flag on the adapter and opens HomeworkDetailActivity for its homework id. When the
 * held class id has two or more characters, each row also gets an exercise button whose label and
 * click depend on whether the row's id equals the stored practising id. The click posts an
 * ExerciseHomeworkMessage on the default EventBus and does not change the adapter's state itself.
 */
package com.lanvavel.student.homework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.HomeworkDetailActivity;
import com.lanvavel.student.homework.event.ExerciseHomeworkMessage;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：作业列表适配器
 */

public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.ViewHolder> {

    /**
     * Rows to display. setHomework swaps the reference and addHomework appends to it, so with the
     * list constructor the caller's own list grows.
     */
    private List<HomeworkListBean.HomeworlBeanItem> homeworkBeans = new ArrayList<>();
    private Context context;
    /**
     * Gates the exercise button: a null, empty or one-character value hides it on every row.
     */
    private String klassId;
    /**
     * Id of the homework being practised; a row whose id equals it shows the cancel label and
     * posts 0 on click.
     */
    private String homeworhId;
    /**
     * Written only by the row click, from the clicked item's getIs_new_home_work, so it reflects
     * the last row opened rather than any row's current state.
     */
    private boolean isNewHomework;

    public boolean isNewHomework() {
        return isNewHomework;
    }

    public void setNewHomework(boolean newHomework) {
        isNewHomework = newHomework;
    }

    /**
     * klassId stays null here, so no row shows the exercise button.
     */
    public HomeworkAdapter(Context context){
        this.context = context;
    }

    public HomeworkAdapter(Context context,String klassId,String homeworkId){
        this.context = context;
        this.klassId = klassId;
        this.homeworhId = homeworkId;
    }
    /**
     * The list is kept by reference, not copied, so later changes to either side show up in both.
     */
    public HomeworkAdapter(Context context,List<HomeworkListBean.HomeworlBeanItem> homeworkBeans){
        this.context = context;
        this.homeworkBeans = homeworkBeans;
    }

    /**
     * A non-empty id replaces the practising id, but offset 0 then clears it regardless. For
     * example, ("h7", 0) ends with null and ("h7", 20) ends with "h7". A null list only triggers a
     * refresh.
     */
    public void addHomework(ArrayList<HomeworkListBean.HomeworlBeanItem> list,String homweworkId,int offset){
        if(!TextUtils.isEmpty(homweworkId)){
            this.homeworhId = homweworkId;
        }
        if(offset==0){
            this.homeworhId = null;
        }
        if(list!=null){
            homeworkBeans.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * A null argument keeps the current rows but still calls notifyDataSetChanged.
     */
    public void setHomework(List<HomeworkListBean.HomeworlBeanItem> homeworkBeans){
        if(homeworkBeans!=null){
            this.homeworkBeans = homeworkBeans;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<HomeworkListBean.HomeworlBeanItem> gethomeworks(){
        return homeworkBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_list_item,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
          // Reads the holder's current adapter position instead of the bind-time parameter to pick
          // the item.
          final int pos = holder.getAdapterPosition();
          final HomeworkListBean.HomeworlBeanItem homeworkListBean = homeworkBeans.get(pos);
           holder.homeTeacherName.setText(homeworkListBean.getSaas_coach_name());
           holder.homeTime.setText(homeworkListBean.getHomework_time());
           // Formats the count with %d and the suffix, so 3 becomes "3次".
           holder.homeworkCommit.setText(String.format("%d次",homeworkListBean.getTotal_commit()));
           holder.homeworkPiyue.setText(String.format("%d次",homeworkListBean.getTotal_review()));
           if(homeworkListBean.getIs_new()){
               holder.homeworkNew.setVisibility(View.VISIBLE);
           } else {
               holder.homeworkNew.setVisibility(View.GONE);
           }

        if (homeworkListBean.getIs_new_home_work()) {
            holder.homeworkUnreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.homeworkUnreadIcon.setVisibility(View.GONE);
        }

           KplImageLoader.getInstance().load(homeworkListBean.getSaas_coach_avatar())
                   .placeholder(R.drawable.homework_icon)
                   .into(holder.homeworkAvatar);

        holder.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context!=null){
                    setNewHomework(homeworkListBean.getIs_new_home_work());
                    HomeworkDetailActivity.start(context,homeworkListBean.getHomework_id());
                }
            }
        });
        // Length check example: "5" hides the button, "12" shows it.
        if(TextUtils.isEmpty(klassId)||klassId.length()<=1){
            holder.exercise.setVisibility(View.GONE);
        } else{
            holder.exercise.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(homeworhId) && homeworhId.equals(homeworkListBean.getHomework_id())){
                holder.exercise.setBackgroundResource(R.drawable.exercise_cancle);
                holder.exercise.setText("取消练习");
                // Padding is in pixels and is set after the background so the drawable's own
                // padding does not replace it.
                holder.exercise.setPadding(15,6,15,6);
                holder.exercise.setTextColor(Color.parseColor("#000000"));
            }else {
                holder.exercise.setBackgroundResource(R.drawable.exercise_go);
                holder.exercise.setText("练习作业");
                holder.exercise.setPadding(15,6,15,6);
                holder.exercise.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.exercise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads homeworhId at click time. Because addHomework refreshes every row,
                    // the shown label and the posted code stay matched.
                    if (!TextUtils.isEmpty(homeworhId) && homeworhId.equals(homeworkListBean.getHomework_id())){
                        EventBus.getDefault().post(new ExerciseHomeworkMessage(klassId, homeworkListBean.getHomework_id(), 0));//取消练习
                    }else {
                        EventBus.getDefault().post(new ExerciseHomeworkMessage(klassId, homeworkListBean.getHomework_id(), 1));//开始练习
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return homeworkBeans.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView homeTeacherName;
        private TextView homeTime;
        private TextView homeworkCommit;
        private TextView homeworkPiyue;
        private ImageView homeworkNew;
        private ImageView homeworkAvatar;
        private ImageView homeworkUnreadIcon;
        private LinearLayout homeItem;
        private TextView exercise;

        ViewHolder(View itemView) {
            super(itemView);
            homeTeacherName = (TextView) itemView.findViewById(R.id.homework_teacher_name);
            homeTime = (TextView)itemView.findViewById(R.id.homework_time);
            homeworkCommit = (TextView)itemView.findViewById(R.id.homework_commit);
            homeworkPiyue = (TextView)itemView.findViewById(R.id.homeworkpiyue);
            homeworkNew = (ImageView)itemView.findViewById(R.id.homework_new);
            homeworkAvatar = (ImageView)itemView.findViewById(R.id.item_coach_avatar);
            homeworkUnreadIcon = (ImageView) itemView.findViewById(R.id.homework_unread_icon);
            homeItem = (LinearLayout)itemView.findViewById(R.id.item);
            exercise = (TextView) itemView.findViewById(R.id.exercise_homework);
        }
    }

}
