/*
 * Displays a resume fetched from the server as a read-only summary and routes each section to its
 * editor screen. init wires the top bar and the item listeners of the education and work list
 * views. Each listener opens ResumeEduActivity or ResumeWorkActivity, passing the tapped entry or
 * no extra to add a new one. onResume calls info every time the screen comes back, so changes
 * saved in an editor show once the reload succeeds. info stores the result in resume, and
 * resetView pushes it into the views; the base-info row hands the whole resume to
 * ResumeBaseInfoActivity.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Resume;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.bean.ResumeEdu;
import com.dalratix.xjy.bean.ResumeWork;
import com.dalratix.xjy.enuma.EnumEduStatus;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.utils.StringFormatUtils;
import com.dalratix.xjy.widget.resume.EduExprView;
import com.dalratix.xjy.widget.resume.WorkExprView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.util.List;

public class ResumeActivity extends BaseActivity {


    /**
     * Each field is filled by ResumeActivity_ViewBinding from the id given here, so an id changed
     * in the layout must be changed in both places.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.avatar_iv)
    QMUIRadiusImageView2 avatarIV;
    @BindView(R.id.edu_status_tv)
    TextView eduStatusTV;
    @BindView(R.id.height_tv)
    TextView heightTV;
    @BindView(R.id.phone_tv)
    TextView phoneTV;
    @BindView(R.id.email_tv)
    TextView emailTV;
    @BindView(R.id.city_tv)
    TextView cityTV;
    @BindView(R.id.edu_expr_view)
    EduExprView eduExprView;
    @BindView(R.id.edu_ll)
    LinearLayout eduLL;
    @BindView(R.id.work_expr_view)
    WorkExprView workExprView;
    @BindView(R.id.work_ll)
    LinearLayout workLL;

    /**
     * Last resume accepted by info. It stays null until a load returns an object with a non-null
     * id, and it is what baseinfoLLClick forwards.
     */
    Resume resume;

    @Override
    protected void init() {

        mTopBar.setTitle("修改简历");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping an entry passes it under the "resumeEdu" extra, while onAdd launches the same
        // editor with no extra; the work listener below mirrors this with "resumeWork".
        eduExprView.setEduExprItemClickListener(new EduExprView.EduExprItemClickListener() {
            @Override
            public void onItemClick(ResumeEdu data) {
                Intent it=new Intent(ResumeActivity.this,ResumeEduActivity.class);
                it.putExtra("resumeEdu",data);
                startActivity(it);
            }

            @Override
            public void onAdd() {
                Intent it=new Intent(ResumeActivity.this,ResumeEduActivity.class);
                startActivity(it);
            }
        });

        workExprView.setWorkExprItemClickListener(new WorkExprView.WorkExprItemClickListener() {
            @Override
            public void onItemClick(ResumeWork data) {
                Intent it=new Intent(ResumeActivity.this,ResumeWorkActivity.class);
                it.putExtra("resumeWork",data);
                startActivity(it);
            }

            @Override
            public void onAdd() {
                Intent it=new Intent(ResumeActivity.this,ResumeWorkActivity.class);
                startActivity(it);
            }
        });

        // With no entries the lists (and their add buttons) are hidden: the placeholders add the first one.
        eduLL.setOnClickListener(v -> eduExprView.getEduExprItemClickListener().onAdd());
        workLL.setOnClickListener(v -> workExprView.getWorkExprItemClickListener().onAdd());

    }

    /**
     * Loading here rather than in init refreshes the summary after returning from any editor, at
     * the cost of one request per resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        info();
    }

    public void info(){
        // The callback is built with this activity, and only onSuccess is overridden.
        XJYHttp.resumeInfo(context, new XJYProgressCallBack<Resume>(this) {
            @Override
            public void onSuccess(Resume loaded) {
                // A null response or one without an id is ignored, which leaves the previous
                // resume and views unchanged; on the first load, the views keep their layout
                // defaults.
                if(loaded!=null&&loaded.getId()!=null) {
                    resume=loaded;
                    resetView();
                }
            }
        });
    }

    public void resetView(){
        // resetView reads resume without a null check; in this file it runs only from info, after
        // the id check.
        eduStatusTV.setText(EnumEduStatus.formatStr(resume.getEduStatus()));
        // Each field passes a fallback to StringFormatUtils.trim. Height always gets the "cm"
        // suffix, so the "0" fallback reads "0cm".
        heightTV.setText(StringFormatUtils.trim(resume.getHeight(),"0")+"cm");
        phoneTV.setText("手机: "+StringFormatUtils.trim(resume.getPhone(),"暂无"));
        emailTV.setText("邮箱: "+StringFormatUtils.trim(resume.getEmail(),"暂无"));
        cityTV.setText(StringFormatUtils.trim(resume.getCity(),"深圳"));
        // The stored avatar value is a key appended to CommonConstant.QiniuImageURL, the same URL
        // shape ResumeBaseInfoActivity builds after an upload.
        Glide.with(context).load(CommonConstant.QiniuImageURL+resume.getAvator()).centerCrop().placeholder(R.drawable.common_user_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarIV);

        List<ResumeEdu> listEdu=resume.getResumeEduList();
        // Null and empty lists are handled alike: the placeholder shows, and the list view is
        // hidden and gets no data.
        if(listEdu==null||listEdu.size()==0){
            eduLL.setVisibility(View.VISIBLE);
            eduExprView.setVisibility(View.GONE);
        }else{
            eduLL.setVisibility(View.GONE);
            eduExprView.setVisibility(View.VISIBLE);
            eduExprView.setData(listEdu);
        }

        List<ResumeWork> listWork=resume.getResumeWorkList();
        if(listWork==null||listWork.size()==0){
            workLL.setVisibility(View.VISIBLE);
            workExprView.setVisibility(View.GONE);
        }else{
            workLL.setVisibility(View.GONE);
            workExprView.setVisibility(View.VISIBLE);
            workExprView.setData(listWork);
        }
    }

    /**
     * Forwards the current resume, which is null if no load has succeeded; ResumeBaseInfoActivity
     * then starts from a new Resume.
     */
    @OnClick(R.id.baseinfo_ll)
    public void baseinfoLLClick(View view){
        Intent it=new Intent(ResumeActivity.this,ResumeBaseInfoActivity.class);
        it.putExtra("resume",resume);
        startActivity(it);
    }

    public void itemClick(View view){
        XLeoToast.showMessage("正在开发中...");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume;
    }
}
