/*
 * Edits the basic part of a resume and saves it to the server. init copies the resume passed as
 * the "resume" extra into the form, or starts from an empty Resume. Typed fields are read from
 * their EditTexts only at submit. Sex, city, birthday, education status, highest education and the
 * avatar key are written into resume as soon as they are picked, through itemClick's dialogs and
 * uploadAvator. For that reason, submit checks picked values on resume and typed values on the
 * views, then sends the model and closes on success.
 */
package com.dalratix.xjy.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.Region;
import com.dalratix.xjy.bean.Resume;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.enuma.EnumEduStatus;
import com.dalratix.xjy.enuma.EnumHeightEdu;
import com.dalratix.xjy.enuma.EnumSex;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.http.XJYUploadManager;
import com.dalratix.xjy.listener.UploadImageCallback;
import com.dalratix.xjy.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.x.leo.apphelper.utils.XLeoToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ResumeBaseInfoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.avatar_iv)
    QMUIRadiusImageView2 avatorIV;
    @BindView(R.id.name_et)
    EditText nameET;
    @BindView(R.id.sex_et)
    EditText sexET;
    @BindView(R.id.city_et)
    EditText cityET;
    @BindView(R.id.birthday_et)
    EditText birthdayET;
    @BindView(R.id.height_et)
    EditText heightET;
    @BindView(R.id.edu_status_et)
    EditText eduStatusET;
    @BindView(R.id.phone_et)
    EditText phoneET;
    @BindView(R.id.heigh_edu_et)
    EditText heighEduET;
    @BindView(R.id.email_et)
    EditText emailET;
    @BindView(R.id.qq_et)
    EditText qqET;
    @BindView(R.id.wechat_et)
    EditText wechatET;

    /**
     * Single model shared by all pickers and submit. Picker callbacks change it in place, and
     * submit sends it whole, including any values carried over from the extra that the form never
     * shows.
     */
    private Resume resume;

    @Override
    protected void init() {

        Intent it=getIntent();
        // Assignment inside the condition. A missing extra leaves the form at layout defaults and
        // the model blank, so every required picker must be used before saving.
        if((resume=(Resume)it.getSerializableExtra("resume"))==null){
            resume=new Resume();
        }else {
            Glide.with(context).load(CommonConstant.QiniuImageURL+resume.getAvator()).centerCrop().placeholder(R.drawable.common_user_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(avatorIV);
            nameET.setText(StringUtils.trimToEmpty(resume.getName()));
            // Coded fields are shown through the enum formatStr helpers, while the pickers below
            // write codes taken from their own key/value lists.
            sexET.setText(EnumSex.formatStr(resume.getSex()));
            cityET.setText(StringUtils.trimToEmpty(resume.getCity()));
            birthdayET.setText(StringUtils.trimToEmpty(resume.getBirthday()));
            heightET.setText(StringUtils.trimToEmpty(resume.getHeight()));
            eduStatusET.setText(EnumEduStatus.formatStr(resume.getEduStatus()));
            phoneET.setText(StringUtils.trimToEmpty(resume.getPhone()));
            heighEduET.setText(EnumHeightEdu.formatStr(resume.getHeighEdu()));
            emailET.setText(StringUtils.trimToEmpty(resume.getEmail()));
            qqET.setText(StringUtils.trimToEmpty(resume.getQq()));
            wechatET.setText(StringUtils.trimToEmpty(resume.getWechat()));
        }

        mTopBar.setTitle("基本信息");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // generateViewId gives the save button a fresh id; tapping it only starts submit.
        mTopBar.addRightTextButton("保存", QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Fetches the region tree on each city tap. A null list shows a "no data" toast and opens no
     * picker.
     */
    public void cityList(){
        XJYHttp.cityList(context, new XJYProgressCallBack<List<Region>>(this) {
            @Override
            public void onSuccess(List<Region> data) {
                if(data==null){
                    XLeoToast.showMessage("暂无数据");
                }else{
                    showCity(data);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first missing value with a toast. Name and phone
     * are checked as typed text. Sex, city code, birthday, education status and highest education
     * are checked on resume, since only pickers set them.
     */
    public void submit(){
        if(StringUtils.isEmpty(nameET.getText().toString())){
            XLeoToast.showMessage("姓名不能为空");
            return;
        }
        if(resume.getSex()==null){
            XLeoToast.showMessage("性别不能为空");
            return;
        }
        if(resume.getCityCode()==null){
            XLeoToast.showMessage("所在城市不能为空");
            return;
        }
        if(resume.getBirthday()==null){
            XLeoToast.showMessage("出生年月不能为空");
            return;
        }
        if(resume.getEduStatus()==null){
            XLeoToast.showMessage("教育状态不能为空");
            return;
        }
        if(StringUtils.isEmpty(phoneET.getText().toString())){
            XLeoToast.showMessage("手机号码不能为空");
            return;
        }
        if(resume.getHeighEdu()==null){
            XLeoToast.showMessage("最高学历不能为空");
            return;
        }
        // Typed values are copied only after every check passes. A blank height, email, QQ or
        // WeChat field still overwrites the model with an empty string.
        resume.setName(nameET.getText().toString());
        resume.setHeight(heightET.getText().toString());
        resume.setPhone(phoneET.getText().toString());
        resume.setEmail(emailET.getText().toString());
        resume.setQq(qqET.getText().toString());
        resume.setWechat(wechatET.getText().toString());
        // On success, a toast shows and the screen finishes, which returns to ResumeActivity and
        // triggers its reload in onResume.
        XJYHttp.submitBaseinfo(context, resume, new XJYProgressCallBack<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                XLeoToast.showMessage("保存成功");
                finish();
            }
        });
    }

    @OnClick(R.id.avatar_iv)
    public void uploadAvator(){
        // Opens the gallery for a single image, compressed at quality 60 before it is returned.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .compressQuality(60)
            .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // A cancelled or empty pick changes nothing.
                    if(result==null||result.size()<1){
                        return;
                    }
                    LocalMedia localMedia=result.get(0);
                    // Uses the compressed copy when there is one, otherwise the original path.
                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    File file = new File(path);

                    // The returned key becomes the avatar and is displayed at once, but it reaches
                    // the server only when submit later succeeds.
                    XJYUploadManager.upload(context, file, new UploadImageCallback() {
                        @Override
                        public void onSuccess(String key) {
                            resume.setAvator(key);
                            Glide.with(context).load(CommonConstant.QiniuImageURL+key).centerCrop()
                                    .placeholder(R.drawable.common_user_icon)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(avatorIV);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Parallel lists for the two-level picker: index i of options1Items is a top-level region, and
     * index i of options2Items holds its child regions.
     */
    private ArrayList<Region> options1Items = new ArrayList<>();
    private ArrayList<List<Region>> options2Items = new ArrayList<>();
    public void showCity(final List<Region> data){
        // Cleared first because these are fields that each city tap rebuilds from fresh data.
        options1Items.clear();
        options2Items.clear();
        for(Region region1:data){
            options1Items.add(region1);
            options2Items.add(region1.getRegionList());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ResumeBaseInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Region region2=options2Items.get(options1).get(options2);
                // Only the second-level region is kept. Its name fills the field and city, and its
                // code becomes cityCode, which submit requires. For example, options1 = 0 and
                // options2 = 2 select the third child of the first region.
                cityET.setText(region2.getName());
                resume.setCity(StringUtils.trimToEmpty(region2.getName()));
                resume.setCityCode(region2.getCode());
            }
        })
                .setTitleText("城市选择")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Each entry maps "key" to the integer code stored on resume and "value" to the label shown.
     * List order equals the sheet's row order, so a row position indexes straight into the list.
     */
    List<Map> sexList=new ArrayList<Map>(){{
        add(new HashMap(){{put("key",1);put("value","男");}});
        add(new HashMap(){{put("key",2);put("value","女");}});
    }};
    List<Map> eduStatusList=new ArrayList<Map>(){{
        add(new HashMap(){{put("key",1);put("value","在读");}});
        add(new HashMap(){{put("key",2);put("value","已毕业");}});
    }};
    /**
     * Codes 1 to 5 rise with level, from middle school to doctorate.
     */
    List<Map> heighEduList=new ArrayList<Map>(){{
        add(new HashMap(){{put("key",1);put("value","初中");}});
        add(new HashMap(){{put("key",2);put("value","高中/中专");}});
        add(new HashMap(){{put("key",3);put("value","本科/大专");}});
        add(new HashMap(){{put("key",4);put("value","硕士");}});
        add(new HashMap(){{put("key",5);put("value","博士");}});
    }};
    /**
     * Dispatches on the tapped view's tag, which must be an integer string: 1 is sex, 2 city, 3
     * birthday, 4 education status and 5 highest education. Any other number only hides the
     * keyboard, which is hidden first so it does not cover the picker.
     */
    public void itemClick(View view){
        Integer vtag=Integer.parseInt(view.getTag().toString());
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),0);

        if(vtag==1){
            showSimpleBottomSheetList("选择性别",sexList,vtag);
        }else if(vtag==2){
            cityList();
        }else if(vtag==3){
            // The birthday is stored as yyyy-MM-dd text, the same string in the field and on
            // resume.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String birthday= DateFormatUtils.format(date,"yyyy-MM-dd");
                    birthdayET.setText(birthday);
                    resume.setBirthday(birthday);
                }
            }).build();
            pvTime.show();
        }else if(vtag==4){
            showSimpleBottomSheetList("选择教育状态",eduStatusList,vtag);
        }else if(vtag==5){
            showSimpleBottomSheetList("选择最高学历",heighEduList,vtag);
        }
    }

    /**
     * viewtag picks which model field a tapped row updates. The list argument only fills the rows,
     * while the click handler reads the matching field list, so both must be the same list for
     * position to line up. For example, opening heighEduList and tapping row 2 sets heighEdu to 3
     * and shows that row's label.
     */
    private void showSimpleBottomSheetList(CharSequence title, List<Map> list, final Integer viewtag) {
        if(list==null){
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder=new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true).setSkinManager(QMUISkinManager.defaultInstance(this)).setTitle(title)
                .setAddCancelBtn(true).setAllowDrag(true).setNeedRightMark(false).setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // The sheet is dismissed before the choice is applied; each branch then sets the
                // label text and the parsed integer code together.
                dialog.dismiss();
                if(viewtag==1){
                    sexET.setText(sexList.get(position).get("value").toString());
                    resume.setSex(Integer.parseInt(sexList.get(position).get("key").toString()));
                }
                if(viewtag==4){
                    eduStatusET.setText(eduStatusList.get(position).get("value").toString());
                    resume.setEduStatus(Integer.parseInt(eduStatusList.get(position).get("key").toString()));
                }
                if(viewtag==5){
                    heighEduET.setText(heighEduList.get(position).get("value").toString());
                    resume.setHeighEdu(Integer.parseInt(heighEduList.get(position).get("key").toString()));
                }
            }
        });
        // Rows are added in list order, which is what lets position index the field lists above.
        for (Map item : list) {
            builder.addItem(item.get("value").toString());
        }
        builder.build().show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume_baseinfo;
    }
}
