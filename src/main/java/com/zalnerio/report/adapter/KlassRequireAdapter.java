/*
 * Lists class requirements, each labelled as coming from the main-course teacher or from a parent,
 * with an avatar and either a playable voice clip or a text block. setData swaps in a new list and
 * refreshes every row, and ViewHolder.setData chooses the label, avatar, content view and styling
 * for each claim. Until setData is called, the adapter reports zero rows.
 */
package com.zalnerio.report.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.report.R;
import com.zalnerio.report.databinding.ReportItemKlassRequireBinding;
import com.zalnerio.report.model.ReportDetailBean;
import com.zalnerio.uikit.KplPlaySoundView;
import com.zalnerio.util.image.KplImageLoader;

import java.util.ArrayList;

public class KlassRequireAdapter extends RecyclerView.Adapter<KlassRequireAdapter.ViewHolder> {

    /**
     * Stays null until setData is called; getItemCount and onBindViewHolder both check for that.
     */
    private ArrayList<ReportDetailBean.Claim> claims;

    public void setData(ArrayList<ReportDetailBean.Claim> claims) {
        this.claims = claims;
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds, so changes made through it are not shown until a notify
     * call.
     */
    public ArrayList<ReportDetailBean.Claim> getData(){
        return claims;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item_klass_require, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (claims != null) {
            holder.setData(claims.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return claims == null ? 0 : claims.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ReportItemKlassRequireBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds to the view inflated from report_item_klass_require, whose binding class the
            // mapper creates after checking the root tag.
            binding = DataBindingUtil.bind(itemView);
        }

        public void setData(ReportDetailBean.Claim claim) {
            // The teacher flag drives three choices: this label, the voice view's yellow theme and
            // the text background.
            if (claim.isTeacherType()) {
                binding.itemName.setText("主课老师要求");
            } else {
                binding.itemName.setText("家长要求");
            }
            // A null or empty avatar URL falls back to the bundled kpl_avatar_girl drawable.
            if (!TextUtils.isEmpty(claim.getAvatar())) {
                KplImageLoader.getInstance().load(claim.getAvatar()).placeholder(R.drawable.kpl_avatar_girl).into(binding.itemAvatar);
                KplImageLoader.getInstance().load(claim.getAvatar()).placeholder(R.drawable.kpl_avatar_girl).into(binding.itemAvatar);
            } else {
                KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl).into(binding.itemAvatar);
                KplImageLoader.getInstance().load(R.drawable.kpl_avatar_girl).into(binding.itemAvatar);
            }
            // Audio claims hide the text view and give the voice view the claim's value as a file
            // path; text claims do the reverse.
            if (claim.isAudioType()) {
                binding.itemRequireTxt.setVisibility(View.GONE);
                binding.itemRequireVoice.setVisibility(View.VISIBLE);
                binding.itemRequireVoice.setYellowTheme(claim.isTeacherType());
                binding.itemRequireVoice.setVoiceFilePath(claim.getValue());
                // Every playback callback is empty, so playing a clip has no effect outside the
                // voice view itself.
                binding.itemRequireVoice.setOnPlayListener(new KplPlaySoundView.OnClickPlayListener() {
                    @Override
                    public void onStrat() {

                    }

                    @Override
                    public void onPlay(boolean isPlay) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else if (claim.isTextType()) {
                binding.itemRequireTxt.setVisibility(View.VISIBLE);
                binding.itemRequireVoice.setVisibility(View.GONE);
                // A null value shows "暂无要求"; an empty string is shown as it is.
                binding.itemRequireTxt.setText(
                        claim.getValue() != null ? claim.getValue() : "暂无要求"
                );
                if (claim.isTeacherType()) {
                    binding.itemRequireTxt.setBackgroundResource(R.drawable.report_klass_require_text_bg_main_teacher);
                } else {
                    binding.itemRequireTxt.setBackgroundResource(R.drawable.report_klass_require_text_bg);
                }
            }
        }
    }
}
