/*
 * Lets the user create or edit one education entry of a resume and save it to the server. init
 * takes a ResumeEdu from the launching intent, or starts an empty one, and fills the form from it.
 * The school, major and experience fields are read from the text boxes only when saving. The
 * education level and both dates go straight into the bean as soon as the user picks them from a
 * bottom sheet or a date picker. submit checks the required values, posts the bean through XJYHttp
 * and closes the screen on success.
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
import com.dalratix.xjy.bean.Region;
import com.dalratix.xjy.bean.ResumeEdu;
import com.dalratix.xjy.enuma.EnumHeightEdu;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.x.leo.apphelper.utils.XLeoToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ResumeEduActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.school_et)
    EditText schoolET;

    @BindView(R.id.major_et)
    EditText majorET;

    @BindView(R.id.education_et)
    EditText educationET;

    @BindView(R.id.admissionTime_et)
    EditText admissionTimeET;

    @BindView(R.id.graduationTime_et)
    EditText graduationTimeET;

    @BindView(R.id.experience_et)
    EditText experienceET;

    /**
     * Education choices shown in the bottom sheet, in display order. Each map holds the numeric
     * code under "key" and its label under "value". The list index must match the sheet row index,
     * because the click handler looks rows up by position here.
     */
    List<Map> heighEduList = new ArrayList<Map>() {
        {
            add(new HashMap() {
                {
                    put("key", 1);
                    put("value", "初中");
                }
            });
            add(new HashMap() {
                {
                    put("key", 2);
                    put("value", "高中/中专");
                }
            });
            add(new HashMap() {
                {
                    put("key", 3);
                    put("value", "本科/大专");
                }
            });
            add(new HashMap() {
                {
                    put("key", 4);
                    put("value", "硕士");
                }
            });
            add(new HashMap() {
                {
                    put("key", 5);
                    put("value", "博士");
                }
            });
        }
    };

    private ArrayList<Region> options1Items = new ArrayList<>();
    private ArrayList<List<Region>> options2Items = new ArrayList<>();
    /**
     * The bean being edited. It holds the picked values until submit, and it is never null once
     * init has run.
     */
    private ResumeEdu resumeEdu;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume_edu;
    }

    @Override
    protected void init() {
        // If the intent carries no entry, a new blank bean is used, so the same screen serves both
        // adding and editing.
        resumeEdu = (ResumeEdu) this.getIntent().getSerializableExtra("resumeEdu");//复制过来的对象
        if (resumeEdu == null) {
            resumeEdu = new ResumeEdu();
        }else {
            // trimToEmpty shows a null field as an empty box instead of the text "null".
            schoolET.setText(StringUtils.trimToEmpty(resumeEdu.getSchool()));
            majorET.setText(StringUtils.trimToEmpty(resumeEdu.getMajor()));
            // The stored numeric code is turned back into a label for display, the reverse of what
            // the bottom sheet handler does.
            educationET.setText(EnumHeightEdu.formatStr(resumeEdu.getEducation().intValue()));
            admissionTimeET.setText(StringUtils.trimToEmpty(resumeEdu.getAdmissionTime()));
            graduationTimeET.setText(StringUtils.trimToEmpty(resumeEdu.getGraduationTime()));
            experienceET.setText(StringUtils.trimToEmpty(resumeEdu.getExperience()));
        }

        mTopBar.setTitle("教育经历");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right "保存" button is the only place that starts a save.
        mTopBar.addRightTextButton("保存", QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }


    public void submit() {
        // The checks run in order and stop at the first failure with a toast. The school is
        // checked in its text box, while the education level and dates are checked on the bean.
        // Those bean values can only come from the intent or from the pickers, so typing into
        // those boxes does not count.
        if (StringUtils.isEmpty(schoolET.getText().toString())) {
            XLeoToast.showMessage("学校不能为空");
            return;
        }
        if (resumeEdu.getEducation() == null) {
            XLeoToast.showMessage("学历不能为空");
            return;
        }
        if (resumeEdu.getAdmissionTime() == null) {
            XLeoToast.showMessage("入学时间不能为空");
            return;
        }
        if (resumeEdu.getGraduationTime() == null) {
            XLeoToast.showMessage("毕业时间不能为空");
            return;
        }
        // Free-text fields are copied into the bean only after validation passes, and they are
        // trimmed first.
        resumeEdu.setSchool(StringUtils.trim(schoolET.getText().toString()));
        resumeEdu.setMajor(StringUtils.trim(majorET.getText().toString()));
        resumeEdu.setExperience(StringUtils.trim(experienceET.getText().toString()));
        // Only success is handled here. The screen closes once the server accepts the entry;
        // otherwise it stays open with the user's input.
        XJYHttp.submitEdu(context, resumeEdu, new XJYProgressCallBack<Object>(this) {
            @Override
            public void onSuccess(Object object) {
                XLeoToast.showMessage("保存成功");
                ResumeEduActivity.this.finish();
            }
        });
    }


    /**
     * The clicked view's tag must be a numeric string. 1 opens the education sheet, 2 the
     * admission date picker and 3 the graduation date picker. Any other number only hides the
     * keyboard.
     */
    public void itemClick(View view) {
        Integer tag = Integer.parseInt(view.getTag().toString());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not cover the sheet or picker that opens next.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        if (tag == 1) {
            showSimpleBottomSheetList("选择学历", heighEduList, tag);
        } else if (tag == 2) {
            //入学时间
            TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked date is stored as text in the pattern yyyy-MM-dd, both in the box
                    // and in the bean, so both always show the same value.
                    String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
                    admissionTimeET.setText(dateStr);
                    resumeEdu.setAdmissionTime(dateStr);
                }
            });
            // A fresh picker is built on each click. It starts with no preselected date, so it
            // does not reflect a date already set.
            TimePickerView pvCustomTime = builder.build();
            pvCustomTime.show();
        } else if (tag == 3) {
            //毕业时间
            TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
                    graduationTimeET.setText(dateStr);
                    resumeEdu.setGraduationTime(dateStr);
                }
            });
            TimePickerView pvCustomTime = builder.build();
            pvCustomTime.show();
        }
    }


    /**
     * Shows a cancelable list sheet with one row per map, using each map's "value" as the row
     * text. Picking a row writes that choice's label into the education box and its code into the
     * bean. A null list shows nothing.
     */
    private void showSimpleBottomSheetList(CharSequence title, List<Map> list, Integer tag) {
        if (list == null) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setTitle(title)
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        //初中、高中/中专、本科/大专、硕士、博士
                        educationET.setText(heighEduList.get(position).get("value").toString());
                        // Example: tapping the third row (position 2) shows "本科/大专" and stores
                        // code 3.
                        resumeEdu.setEducation(Integer.parseInt(heighEduList.get(position).get("key").toString()));
                    }
                });
        // Rows are added in list order, which keeps a row's position equal to its index in
        // heighEduList.
        for (Map map : list) {
            builder.addItem(map.get("value").toString());
        }
        builder.build().show();
    }

}
