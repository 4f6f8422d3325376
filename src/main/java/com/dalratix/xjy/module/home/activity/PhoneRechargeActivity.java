/*
 * Runs a phone top-up screen that loads the purchasable top-up options into a grid, looks up the
 * carrier and location of a typed or picked phone number, and takes the user through a
 * pre-calculation, a confirm dialog and a payment request. A tap on a grid item validates the
 * number and calls loadWalletRechargePreCalc. Its success builds the dialog stored in dialogView,
 * and the dialog's confirmation calls appPay, which hands the server response to PayUtils. The
 * payment outcome returns through the PayResultListener callbacks, which are registered in init
 * and removed in onDestroy. The contact picker asks for the contacts permission first, then writes
 * the chosen number into the phone field, which fires the same lookup as typing.
 */
package com.dalratix.xjy.module.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.base.BaseActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.bean.AppPayResponse;
import com.dalratix.xjy.bean.MallConfigResModel;
import com.dalratix.xjy.bean.MobileInfoResModel;
import com.dalratix.xjy.bean.RechargePreCalcResModel;
import com.dalratix.xjy.bean.TaskRewardResModel;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.home.view.RechargeConfirmDialogView;
import com.dalratix.xjy.utils.Utils;
import com.dalratix.xjy.utils.ValidUtil;
import com.dalratix.xjy.widget.pay.PayListenerUtils;
import com.dalratix.xjy.widget.pay.PayResultListener;
import com.dalratix.xjy.widget.pay.PayUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PhoneRechargeActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout                 mTopBar;
    @BindView(R.id.scrollView)
    ScrollView       scrollView;
    @BindView(R.id.phone_et)
    EditText         phoneET;
    @BindView(R.id.phone_attr_tv)
    TextView         phoneAttrTV;
    @BindView(R.id.video_task_tv)
    TextView         videoTaskTV;
    @BindView(R.id.game_task_tv)
    TextView         gameTaskTV;
    @BindView(R.id.gv)
    GridView         gridView;
    @BindView(R.id.game_ll)
    LinearLayout     gameLL;
    /**
     * Created in init before any data arrives; until loadWalletMallConfigList succeeds it wraps an
     * empty list, so the grid shows no cells.
     */
    GvAdapter        gvAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void init() {
        // Pans the window instead of resizing the layout when the keyboard opens over the phone
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTopBar.setTitle("话费充值");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopBar.addRightTextButton("充值记录", QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PhoneRechargeActivity.this, PhoneRechargeRecordActivity.class));
            }
        });

        gvAdapter = new GvAdapter();
        // The number is read and trimmed from the field at tap time, so a tap with an invalid or
        // empty number only shows a toast and sends no request.
        gvAdapter.setGvAdapterListener(new GvAdapterListener() {
            @Override
            public void onItemClick(MallConfigResModel mallConfigResModel) {
                String phone = StringUtils.trim(phoneET.getText().toString());
                if (!ValidUtil.isPhone(phone)) {
                    XLeoToast.showMessage("请输入正确格式的手机号码");
                    return;
                }
                // The item's code is sent as the itemId of the pre-calculation request.
                loadWalletRechargePreCalc(phone, mallConfigResModel.getCode());
            }
        });
        gridView.setAdapter(gvAdapter);
        loadWalletMallConfigList();
        // Registration lets onPaySuccess, onPayError and onPayCancel reach this activity;
        // onDestroy removes the same registration.
        PayListenerUtils.getInstance(this).addListener(this);

        Boolean isVer = Utils.isVer(PhoneRechargeActivity.this, AppConfig.getInstance().appConfigResModel.getVerChannels());
        // When Utils.isVer returns true the whole game task row is hidden, which also removes its
        // click target.
        gameLL.setVisibility(isVer ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after init, so the reward counts
        // refresh each time the screen returns to the foreground.
        loadWalletUserTaskReward();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }


    /**
     * Called only from the confirm dialog's callback; the mobile number is read again from the
     * field at this moment rather than taken from the pre-calculated model, and "type" is always
     * sent as "2".
     */
    public void appPay(String code, String appPayType) {
        String phone = StringUtils.trim(phoneET.getText().toString());

        Map<String, String> params = new HashMap<>();
        params.put("payType", appPayType);
        params.put("type", "2");
        params.put("itemId", code);
        params.put("mobile", phone);
        XJYHttp.appPay(context, params, new XJYProgressCallBack<AppPayResponse>(this) {
            @Override
            public void onSuccess(AppPayResponse appPayResponse) {
                // 2: Alipay, 1: WeChat
                if ("ali".equals(appPayType)) {
                    // Any appPayType other than "ali", including null, falls to the branch below
                    // with channel 1; getInstance is called with this activity before each static
                    // pay call and its return value is not used.
                    PayUtils.getInstance(PhoneRechargeActivity.this);
                    PayUtils.pay(2, appPayResponse);
                } else {
                    PayUtils.getInstance(PhoneRechargeActivity.this);
                    PayUtils.pay(1, appPayResponse);
                }
            }
        });
    }

    /**
     * Fires on every edit, including setText from the contact picker; a lookup is requested only
     * when the whole trimmed text passes isPhone, so partial input sends nothing.
     */
    @OnTextChanged(R.id.phone_et)
    public void phoneETChange(CharSequence sequence) {
        Log.i("------", sequence.toString());
        String phone = StringUtils.trim(sequence.toString());
        if (ValidUtil.isPhone(phone)) {
            loadWalletRechargeMobileInfo(phone);
        }
    }

    @OnClick(R.id.choise_iv)
    public void pickContactClick(View view) {
        // Runtime permission checks exist only from API 23; below that the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with this request code, which opens
            // the picker there on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERMISSION_ADDRESSBOOK);
        } else {
            Intent pickIntent = new Intent();
            pickIntent.setAction(Intent.ACTION_PICK);
            pickIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // Restricting the type to phone entries makes the returned URI point at a single
            // phone-number row, which the query in onActivityResult relies on.
            pickIntent.setType(Phone.CONTENT_TYPE);
            startActivityForResult(pickIntent, REQUEST_ADDRESSBOOK);
        }
    }

    /**
     * The two request codes must differ because both callbacks compare against them to tell the
     * permission answer from the picker result.
     */
    protected final int REQUEST_PERMISSION_ADDRESSBOOK = 10;
    protected final int REQUEST_ADDRESSBOOK            = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not examined; the branch runs whenever data is non-null.
        if (requestCode == REQUEST_ADDRESSBOOK && data != null) {
            try {
                Uri result = data.getData();
                ContentResolver contentResolver = getContentResolver();
                Cursor contactCursor = null;
                if (result != null) {
                    contactCursor = contentResolver.query(result, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null,
                            null, null);
                }
                String phoneNumber = null;
                // If the cursor holds several rows the last row's number wins; with no rows
                // phoneNumber stays null.
                while (contactCursor.moveToNext()) {
                    String contactname = contactCursor.getString(contactCursor.getColumnIndex(Phone.DISPLAY_NAME));
                    phoneNumber = contactCursor.getString(contactCursor.getColumnIndex(Phone.NUMBER));
                }
                contactCursor.close();
                if (phoneNumber != null) {
                    // Dashes become spaces and then all spaces are removed, so "123-456 789"
                    // becomes "123456789".
                    phoneNumber = phoneNumber.replaceAll("-", " ").replaceAll(" ", "");
                }
                // Setting the text fires phoneETChange, so a picked number goes through the same
                // validation and location lookup as a typed one.
                phoneET.setText(phoneNumber);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the contact picker once the contacts permission is granted, otherwise offers to open the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_ADDRESSBOOK) {
            // An empty grantResults array is treated the same as a denial and shows the settings
            // dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent pickIntent = new Intent();
                pickIntent.setAction(Intent.ACTION_PICK);
                pickIntent.addCategory(Intent.CATEGORY_DEFAULT);
                pickIntent.setType(Phone.CONTENT_TYPE);
                startActivityForResult(pickIntent, REQUEST_ADDRESSBOOK);
            } else {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("您已经拒绝了获取联系人权限，请手动设置").setPositiveButton("去设置",
                        (dialog, which) -> {
                            super.startAppSettings();
                        }).setNegativeButton("不了", null).show();
            }
        }
    }

    /*获取话费充值的有效配置列表*/
    public void loadWalletMallConfigList() {
        XJYHttp.walletMallConfigList(context, new XJYProgressCallBack<List<MallConfigResModel>>(this) {
            @Override
            public void onSuccess(List<MallConfigResModel> mallConfigResModels) {
                // On a null list the scroll view keeps its current visibility; an empty non-null
                // list makes it visible with an empty grid.
                if (mallConfigResModels != null) {
                    scrollView.setVisibility(View.VISIBLE);
                    gvAdapter.updateWithData(mallConfigResModels);
                }
            }
        });
    }

    /*获取可抵扣话费*/
    public void loadWalletUserTaskReward() {
        XJYHttp.walletUserTaskReward(context, new XJYProgressCallBack<TaskRewardResModel>(this) {
            @Override
            public void onSuccess(TaskRewardResModel taskRewardResModel) {
                if (taskRewardResModel != null) {
                    // Null counts or amounts print as "0", so a video count of "3" with a null
                    // amount yields "任务:3个, 可抵扣0元话费".
                    videoTaskTV.setText("任务:" + StringUtils.defaultString(taskRewardResModel.getVideoCount(), "0") + "个, 可抵扣" + StringUtils.defaultString(taskRewardResModel.getVideoAmount(), "0") + "元话费");
                    gameTaskTV.setText("任务:" + StringUtils.defaultString(taskRewardResModel.getGameCount(), "0") + "个, 可抵扣" + StringUtils.defaultString(taskRewardResModel.getGameAmount(), "0") + "元话费");
                }
            }

            @Override
            public void onError(ApiException throwable) {
                super.onError(throwable);
            }
        });
    }

    /*查询手机号归属地*/
    public void loadWalletRechargeMobileInfo(String phone) {
        // One request is sent for each edit that leaves a valid number, so changing a valid number
        // digit by digit can issue several lookups.
        XJYHttp.walletRechargeMobileInfo(context, phone, new XJYProgressCallBack<MobileInfoResModel>(this) {
            @Override
            public void onSuccess(MobileInfoResModel mobileInfoResModel) {
                if (mobileInfoResModel != null) {
                    // The label is only ever made visible here; it keeps showing the last result
                    // even after the field stops holding a valid number.
                    phoneAttrTV.setVisibility(View.VISIBLE);
                    // The text is province and city joined directly, then "-" and the carrier, so
                    // "A", "B" and "C" give "AB-C"; a null part prints as "null" through string
                    // concatenation.
                    phoneAttrTV.setText(mobileInfoResModel.getProvince() + mobileInfoResModel.getCity() + "-" + mobileInfoResModel.getSp());
                }
            }
        });
    }

    /*充值预结算*/
    public void loadWalletRechargePreCalc(String phone, String itemId) {
        XJYHttp.walletRechargePreCalc(context, phone, itemId, new XJYProgressCallBack<RechargePreCalcResModel>(this) {
            @Override
            public void onSuccess(RechargePreCalcResModel rechargePreCalcResModel) {
                if (rechargePreCalcResModel != null) {
                    // 显示确认支付页面
                    dialogView = new RechargeConfirmDialogView(PhoneRechargeActivity.this, rechargePreCalcResModel);
                    dialogView.setRechargeConfirmListener(new RechargeConfirmDialogView.RechargeConfirmListener() {
                        @Override
                        public void confirmPay(RechargePreCalcResModel model, String appPayType) {
                            // The item code passed on comes from the pre-calculated model, not
                            // from the grid item that started the request.
                            appPay(model.getCode(), appPayType);
                        }
                    });
                    dialogView.show();
                }
            }
        });
    }

    /**
     * Lets the grid report which option was tapped without the adapter knowing about validation or
     * requests.
     */
    public interface GvAdapterListener {
        public void onItemClick(MallConfigResModel mallConfigResModel);
    }

    /**
     * Null until the first pre-calculation succeeds, which is why onPaySuccess checks it before
     * dismissing.
     */
    RechargeConfirmDialogView dialogView;

    class GvAdapter extends BaseAdapter {
        public GvAdapterListener gvAdapterListener;

        public GvAdapterListener getGvAdapterListener() {
            return gvAdapterListener;
        }

        public void setGvAdapterListener(GvAdapterListener gvAdapterListener) {
            this.gvAdapterListener = gvAdapterListener;
        }

        private List<MallConfigResModel> mallConfigResModelList = new ArrayList<>();

        public void updateWithData(List<MallConfigResModel> types) {
            // The given list is stored by reference, not copied, so later changes to it show up in
            // the grid on the next redraw.
            this.mallConfigResModelList = types;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mallConfigResModelList.size();
        }

        @Override
        public MallConfigResModel getItem(int position) {
            return mallConfigResModelList.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The listener is reset on every call because convertView is recycled across positions.
            Viewholder holder;
            if (convertView == null) {
                // Inflating with a null parent means the item layout's own root layout parameters
                // are not applied inside the grid.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_gv, null);
                holder = new Viewholder();
                holder.faceValueTV = convertView.findViewById(R.id.faceValue_tv);
                holder.originalPriceTV = convertView.findViewById(R.id.originalPrice_tv);
                // The holder stored in the tag lets recycled cells skip the findViewById lookups
                // in the branch below.
                convertView.setTag(holder);
            } else {
                holder = (Viewholder) convertView.getTag();
            }
            holder.faceValueTV.setText(mallConfigResModelList.get(position).getFaceValue() + "元");
            holder.originalPriceTV.setText("售价:" + mallConfigResModelList.get(position).getOriginalPrice() + "元");

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gvAdapterListener != null) {
                        // The model is fetched from the current list when the click happens, using
                        // the position captured for this bind.
                        gvAdapterListener.onItemClick(mallConfigResModelList.get(position));
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * Holds the two labels of one grid cell so they are looked up only once per inflated view.
     */
    class Viewholder {
        TextView faceValueTV;
        TextView originalPriceTV;
    }

    @OnClick(R.id.video_ll)
    public void videoLL(View view) {
    }

    @OnClick(R.id.game_ll)
    public void gameLL(View view) {
        // Shows a fixed hint instead of opening a task screen.
        XLeoToast.showMessage("返回首页在下面的赚钱区域中完成任务");
    }

    @Override
    public void onPaySuccess() {
        // On success the confirm dialog is closed before the success screen opens; the error and
        // cancel callbacks below leave it open.
        if (dialogView != null) {
            dialogView.dismiss();
        }
        //支付成功页面
        startActivity(new Intent(this, PhoneRechargeSuccessActivity.class));
    }

    @Override
    public void onPayError() {
        // Only a toast is shown; dialogView stays as it is.
        XLeoToast.showMessage("支付出错了");
    }

    @Override
    public void onPayCancel() {
        XLeoToast.showMessage("支付取消了");
    }
}
