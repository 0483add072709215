/*
 * Binds HomeworlBeanItem entries into item_myhomework rows showing coach name, time, commit and
 * review counts, a new badge and the coach avatar. The exercise button is never hidden by this
 * adapter. Its label and click depend on whether the row's homework id equals the held practising
 * id, and the click posts an ExerciseHomeworkMessage on the default EventBus: 0 to cancel, 1 to
 * start. A row click opens HomeworkDetailActivity. The class id and list reference are fixed at
 * construction, and within this class addHomeworkss is the only method that changes the practising
 * id or the rows.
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.HomeworkDetailActivity;
import com.lanvavel.student.homework.event.ExerciseHomeworkMessage;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：我的作业列表适配器
 */
public class MyHomeworkAdapter extends RecyclerView.Adapter<MyHomeworkAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference. It must be non-null because getItemCount and
     * addHomeworkss call it directly.
     */
    private ArrayList<HomeworkListBean.HomeworlBeanItem> homeworkBeans;
    private final Context context;

    //练习作业用
    private final String klassId;
    /**
     * Practising homework id. A row with the same id shows the cancel style and posts 0 when
     * tapped.
     */
    private String homeworhId;

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater layoutInflater;
    private RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.drawable.kpl_list_empty)
            .error(R.drawable.kpl_list_empty)
            .priority(Priority.HIGH);
    
    /**
     * Row kinds returned by getItemViewType and passed to ViewHolder to decide which child views
     * to look up.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_EMPTY = 2;


    public MyHomeworkAdapter(Context context, ArrayList<HomeworkListBean.HomeworlBeanItem> homeworkBeans, String klassId, String homeworkId){
        this.context = context;
        this.homeworkBeans = homeworkBeans;
        this.klassId = klassId;
        this.homeworhId = homeworkId;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * A non-empty id replaces the practising id, then offset 0 clears it. For example, ("h3", 0)
     * ends with null and ("h3", 10) ends with "h3". Rows from a non-null list are appended to the
     * shared list before every row is refreshed.
     */
    public void addHomeworkss(ArrayList<HomeworkListBean.HomeworlBeanItem> list,String homweworkId,int offset){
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
     * Returns the same list the adapter renders, so edits to it need a notify call to appear.
     */
    public List<HomeworkListBean.HomeworlBeanItem> gethomeworks(){
        return homeworkBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(R.layout.item_myhomework, parent, false), viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is chosen by the holder's current adapter position, not the position parameter.
        final int pos = holder.getAdapterPosition();
        final HomeworkListBean.HomeworlBeanItem homeworkListBean = homeworkBeans.get(pos);
        holder.homeTeacherName.setText(homeworkListBean.getSaas_coach_name());
        holder.homeTime.setText(homeworkListBean.getHomework_time());
        // String concatenation turns a count of 2 into "2次".
        holder.homeworkCommit.setText(homeworkListBean.getTotal_commit()+"次");
        holder.homeworkPiyue.setText(homeworkListBean.getTotal_review()+"次");

        if (!TextUtils.isEmpty(homeworhId) && homeworhId.equals(homeworkListBean.getHomework_id())){
            holder.exercise.setBackgroundResource(R.drawable.exercise_cancle);
            holder.exercise.setText("取消练习");
            // Pixel padding is applied after the background so the drawable's padding does not
            // override it. Both branches set it so recycled rows match.
            holder.exercise.setPadding(15,6,15,6);
            holder.exercise.setTextColor(Color.parseColor("#000000"));
        }else {
            holder.exercise.setBackgroundResource(R.drawable.exercise_go);
            holder.exercise.setText("练习作业");
            holder.exercise.setPadding(15,6,15,6);
            holder.exercise.setTextColor(Color.parseColor("#ffffff"));
        }

        if(homeworkListBean.getIs_new()){
            holder.homeworkNew.setVisibility(View.VISIBLE);
        } else {
            holder.homeworkNew.setVisibility(View.GONE);
        }


        // The homework_icon drawable is passed alongside the avatar URL for this ImageView.
        SuperShowUtil.loadImage(context, homeworkListBean.getSaas_coach_avatar(), R.drawable.homework_icon, holder.homeworkAvatar);



        holder.homeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context!=null){
                    HomeworkDetailActivity.start(context,homeworkListBean.getHomework_id());
                }
            }
        });

        // The id comparison runs again at click time, so the posted code follows the current
        // homeworhId. The label matches it because addHomeworkss rebinds all rows.
        holder.exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(homeworhId) && homeworhId.equals(homeworkListBean.getHomework_id())){
                    EventBus.getDefault().post(new ExerciseHomeworkMessage(klassId, homeworkListBean.getHomework_id(), 0));//取消练习
                }else {
                    EventBus.getDefault().post(new ExerciseHomeworkMessage(klassId, homeworkListBean.getHomework_id(), 1));//开始练习
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list maps to the empty type, otherwise every position is a data row.
        if (homeworkBeans == null || homeworkBeans.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_DATA;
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
        private LinearLayout homeItem;
        private TextView exercise;
        private TextView emptyTips;//缺省页提示字

        /**
         * For the empty type only emptyTips is looked up and the data fields stay null. Any other
         * type fills the data fields and leaves emptyTips null.
         */
        ViewHolder(View itemView, int type) {
            super(itemView);
            if (type == VIEW_TYPE_EMPTY) {
                emptyTips = (TextView) itemView.findViewById(R.id.tv_empty_tips);
            } else {
                homeTeacherName = (TextView) itemView.findViewById(R.id.homework_teacher_name);
                homeTime = (TextView)itemView.findViewById(R.id.homework_time);
                homeworkCommit = (TextView)itemView.findViewById(R.id.homework_commit);
                homeworkPiyue = (TextView)itemView.findViewById(R.id.homeworkpiyue);
                homeworkNew = (ImageView)itemView.findViewById(R.id.homework_new);
                homeworkAvatar = (ImageView)itemView.findViewById(R.id.item_coach_avatar);
                homeItem = (LinearLayout)itemView.findViewById(R.id.item);
                exercise = (TextView) itemView.findViewById(R.id.exercise_homework);
            }
        }
    }
}
