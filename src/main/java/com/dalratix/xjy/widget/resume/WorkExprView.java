/*
 * Lists a resume's work history in a vertical RecyclerView that does not scroll itself, with an
 * add view. Add taps and row taps go to a WorkExprItemClickListener. setData hands a ResumeWork
 * list to the inner adapter, which shows each entry's date range, company name and description.
 * The listener is looked up only when a click happens, so it can be set before or after setData;
 * with none set, clicks are ignored.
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
import com.dalratix.xjy.bean.ResumeWork;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WorkExprView extends LinearLayout {

        private RecyclerView recyclerView;

        private WorkExprItemClickListener workExprItemClickListener;

        private WorkExprAdapter workExprAdapter;

        /**
         * All four constructors inflate and wire the view through initView, so setData works after
         * any of them.
         */
        public WorkExprView(Context context) {
            super(context);
            initView(context);
        }

        public WorkExprView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public WorkExprView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        public WorkExprView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }

        private void initView(Context context){
            LayoutInflater.from(context).inflate(R.layout.resume_workexpr,this,true);
            recyclerView = findViewById(R.id.recyclerView);
            TextView add = findViewById(R.id.add_tv);
            // Taps on the add view reach onAdd only when a listener is present at that moment.
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(workExprItemClickListener != null){
                        workExprItemClickListener.onAdd();
                    }
                }
            });

            workExprAdapter = new WorkExprAdapter();
            recyclerView.setAdapter(workExprAdapter);
            // The list never scrolls vertically itself; vertical drags are left to any scrolling
            // parent.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
        }

        /**
         * Passing null clears every row; a non-null list is used as is, not copied.
         */
        public void setData(List<ResumeWork> list){
            workExprAdapter.setList(list);
        }


    public WorkExprItemClickListener getWorkExprItemClickListener() {
        return workExprItemClickListener;
    }

    public void setWorkExprItemClickListener(WorkExprItemClickListener workExprItemClickListener) {
        this.workExprItemClickListener = workExprItemClickListener;
    }

    public  class WorkExprAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

            List<ResumeWork> list = new ArrayList<>();

            public void setList(List<ResumeWork> list) {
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
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_workexpr_adapter,parent,false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

                Holder holder = (Holder) holder1;

                ResumeWork resumeWork = list.get(position);

                // The period joins start and end with " - ", for example "2018-03 - 2021-07". Null
                // times become empty strings, so an entry with no end time shows "2018-03 - ".
                holder.timesTV.setText(StringUtils.trimToEmpty(resumeWork.getStartTime())+" - "+StringUtils.trimToEmpty(resumeWork.getEndTime()));
                holder.companyNameTV.setText(StringUtils.trimToEmpty(resumeWork.getCompanyName()));
                holder.experienceTV.setText(StringUtils.trimToEmpty(resumeWork.getExperience()));

                // The listener is replaced on each bind and closes over this bind's ResumeWork, so
                // a reused holder reports the entry it was last bound to.
                holder.ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(workExprItemClickListener != null){
                            workExprItemClickListener.onItemClick(resumeWork);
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
                TextView timesTV,companyNameTV,experienceTV;

                /**
                 * Views are found once per holder, so each bind only sets text and the click
                 * handler.
                 */
                public Holder(@NonNull View itemView) {
                    super(itemView);
                    ll = itemView.findViewById(R.id.ll);
                    timesTV = itemView.findViewById(R.id.times_tv);
                    companyNameTV = itemView.findViewById(R.id.company_name_tv);
                    experienceTV = itemView.findViewById(R.id.experience_tv);
                }
            }
        }

    /**
     * onAdd reports a tap on the add view; onItemClick passes the ResumeWork behind the tapped
     * row.
     */
    public interface WorkExprItemClickListener{
            void onAdd();
            void onItemClick(ResumeWork resumeWork);
    }

    }
