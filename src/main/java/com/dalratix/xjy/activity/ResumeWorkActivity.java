/*
 * Lets the user create or edit one work entry of a resume and save it to the server. init takes a
 * ResumeWork from the launching intent, or starts an empty one, and fills the form from it. The
 * start and end dates go into the bean directly from date pickers. The company name and experience
 * are copied from their boxes only when saving. submit checks the required values, posts the bean
 * through XJYHttp and closes the screen on success.
 */
package com.dalratix.xjy.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.ResumeWork;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ResumeWorkActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.companyName_et)
    EditText companyNameET;

    @BindView(R.id.startTime_et)
    EditText startTimeET;


    @BindView(R.id.endTime_et)
    EditText endTimeET;

    @BindView(R.id.experience_et)
    EditText experienceET;

    /**
     * The bean being edited. It holds the picked dates until submit, and it is never null after
     * init.
     */
    private ResumeWork resumeWork;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume_work;
    }

    @Override
    protected void init() {

        // With no entry in the intent, a blank bean is used, so one screen serves both adding and
        // editing.
        resumeWork = (ResumeWork) this.getIntent().getSerializableExtra("resumeWork");//复制过来的对象

        if (resumeWork == null) {
            resumeWork = new ResumeWork();
        } else {
            companyNameET.setText(StringUtils.trimToEmpty(resumeWork.getCompanyName()));
            startTimeET.setText(StringUtils.trimToEmpty(resumeWork.getStartTime()));
            endTimeET.setText(StringUtils.trimToEmpty(resumeWork.getEndTime()));
            experienceET.setText(StringUtils.trimToEmpty(resumeWork.getExperience()));
        }


        mTopBar.setTitle("工作经历");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.addRightTextButton("保存", QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // isBlank rejects a company name made only of spaces. The dates are checked on the bean,
        // so only a picked or passed-in date counts, not typed text.
        if (StringUtils.isBlank(companyNameET.getText().toString())) {
            XLeoToast.showMessage("公司名称不能为空");
            return;
        }
        if (resumeWork.getStartTime() == null) {
            XLeoToast.showMessage("开始时间不能为空");
            return;
        }

        if (resumeWork.getEndTime() == null) {
            XLeoToast.showMessage("结束时间不能为空");
            return;
        }
        // Experience is optional and copied after trimming. Unlike the education screen, there is
        // no major field here.
        resumeWork.setCompanyName(StringUtils.trim(companyNameET.getText().toString()));
        resumeWork.setExperience(StringUtils.trim(experienceET.getText().toString()));
        // Only success is handled here. The screen closes after the server accepts the entry;
        // otherwise it stays open.
        XJYHttp.submitWork(context, resumeWork, new XJYProgressCallBack<Object>(this) {
            @Override
            public void onSuccess(Object object) {
                XLeoToast.showMessage("保存成功");
                ResumeWorkActivity.this.finish();
            }
        });
    }


    /**
     * The clicked view's tag must be a numeric string. 2 opens the start date picker and 3 the end
     * date picker. Any other number only hides the keyboard.
     */
    public void itemClick(View view) {
        Integer tag = Integer.parseInt(view.getTag().toString());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        if (tag == 2) {
            //开始时间
            TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The date is kept as yyyy-MM-dd text in both the box and the bean, so both
                    // always show the same value.
                    String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
                    startTimeET.setText(dateStr);
                    resumeWork.setStartTime(dateStr);
                }
            });
            TimePickerView pvCustomTime = builder.build();
            pvCustomTime.show();
        } else if (tag == 3) {
            //结束时间
            TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
                    endTimeET.setText(dateStr);
                    resumeWork.setEndTime(dateStr);
                }
            });
            TimePickerView pvCustomTime = builder.build();
            pvCustomTime.show();
        }
    }

}
