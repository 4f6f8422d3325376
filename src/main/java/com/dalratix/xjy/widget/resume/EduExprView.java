/*
 * Shows a resume's education entries as a vertical list that does not scroll itself, plus an add
 * view. Taps on either are forwarded to an EduExprItemClickListener. setData passes ResumeEdu
 * entries to the inner adapter, which binds each entry's dates, school, education level, major and
 * description into a row. The listener field is read only when a click happens, so it can be set
 * before or after setData; with no listener, taps do nothing.
 */
package com.dalratix.xjy.widget.resume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.R;
import com.dalratix.xjy.bean.ResumeEdu;
import com.dalratix.xjy.enuma.EnumHeightEdu;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EduExprView extends LinearLayout {

    private RecyclerView recyclerView;

    private EduExprAdapter eduExprAdapter;

    private EduExprItemClickListener eduExprItemClickListener;

    /**
     * Every constructor runs initView, so the adapter exists whichever way the view is created.
     */
    public EduExprView(Context context) {
            super(context);
            initView(context);
        }

        public EduExprView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public EduExprView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        public EduExprView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }

        private void initView(Context context){
            LayoutInflater.from(context).inflate(R.layout.resume_eduexpr,this,true);
            recyclerView = findViewById(R.id.recyclerView);
            TextView add = findViewById(R.id.add_tv);
            // onAdd carries no entry; the listener alone decides what adding means.
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eduExprItemClickListener != null){
                        eduExprItemClickListener.onAdd();
                    }
                }
            });

            eduExprAdapter = new EduExprAdapter();
            recyclerView.setAdapter(eduExprAdapter);
            // Overriding canScrollVertically to false stops the list scrolling on its own; drags
            // are left to any scrolling parent.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
        }

        /**
         * The adapter keeps this list reference, so later changes to it appear only after another
         * setData call.
         */
        public void setData(List<ResumeEdu> list){
            eduExprAdapter.setList(list);
        }

    public EduExprItemClickListener getEduExprItemClickListener() {
        return eduExprItemClickListener;
    }

    public void setEduExprItemClickListener(EduExprItemClickListener eduExprItemClickListener) {
        this.eduExprItemClickListener = eduExprItemClickListener;
    }

    public  class EduExprAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

            List<ResumeEdu> list = new ArrayList<>();

            public void setList(List<ResumeEdu> list) {
                // Null becomes an empty list, which clears every row instead of keeping the old
                // ones.
                if(list == null){
                    this.list = new ArrayList<>();
                }else {
                    this.list = list;
                }

                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_eduexpr_adapter,parent,false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
                Holder holder = (Holder)holder1;
                ResumeEdu resumeEdu = list.get(position);

                // Dates render as "start - end", for example "2015-09 - 2019-06". trimToEmpty
                // turns a missing date into an empty string, so with both dates missing the row
                // shows " - ".
                holder.timesTV.setText(StringUtils.trimToEmpty(resumeEdu.getAdmissionTime())+" - "+StringUtils.trimToEmpty(resumeEdu.getGraduationTime()));
                holder.schoolTV.setText(StringUtils.trimToEmpty(resumeEdu.getSchool()));
                // The education value goes through EnumHeightEdu.formatStr instead of being shown
                // raw.
                holder.educationTV.setText(EnumHeightEdu.formatStr(resumeEdu.getEducation()));
                holder.majorTV.setText(StringUtils.trimToEmpty(resumeEdu.getMajor()));
                holder.experienceTV.setText(StringUtils.trimToEmpty(resumeEdu.getExperience()));

                // A new listener is set on every bind and captures this bind's entry, so a
                // recycled row reports the entry it currently shows.
                holder.ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(eduExprItemClickListener != null){
                            eduExprItemClickListener.onItemClick(resumeEdu);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }

            class Holder extends RecyclerView.ViewHolder{

                LinearLayout ll;

                TextView timesTV,schoolTV,educationTV,majorTV,experienceTV;

                /**
                 * Views are looked up once here and reused on every bind of this holder.
                 */
                public Holder(@NonNull View itemView) {
                    super(itemView);
                    ll = itemView.findViewById(R.id.ll);
                    timesTV = itemView.findViewById(R.id.times_tv);
                    schoolTV = itemView.findViewById(R.id.school_tv);
                    educationTV = itemView.findViewById(R.id.education_tv);
                    majorTV = itemView.findViewById(R.id.major_tv);
                    experienceTV = itemView.findViewById(R.id.experience_tv);
                }
            }
        }

    /**
     * Callbacks for the two user actions: tapping the add view, and tapping an existing row, which
     * passes that row's ResumeEdu.
     */
    public interface EduExprItemClickListener{
            void onAdd();
            void onItemClick(ResumeEdu resumeEdu);
    }
    }
