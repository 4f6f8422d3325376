/*
 * Home tab screen. On init it sends three separate requests (banners, notices, app config), shows
 * a fixed grid of tool entries at once, and routes grid taps by item key to tool screens, the
 * photo puzzle flow, or login-gated third-party SDK pages. The grid list is shared state: init
 * draws it, then the config callback appends two entries to it and redraws, unless Utils.isVer
 * returns true for the config's channels. Banner data is stored in bannerList before resetBanner
 * reads it. The request callbacks arrive later and in any order, and each touches only its own
 * views.
 */
package com.dalratix.xjy.fragment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aiyingli.ibxmodule.IBXSdk;
import com.bumptech.glide.Glide;
import com.duoyou.task.openapi.DyAdApi;
import com.dalratix.xjy.App;
import com.dalratix.xjy.R;
import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.activity.WebContentActivity;
import com.dalratix.xjy.activity.base.BaseFragment;
import com.dalratix.xjy.activity.home.TopicListActivity;
import com.dalratix.xjy.bean.AppConfig;
import com.dalratix.xjy.bean.AppConfigResModel;
import com.dalratix.xjy.bean.BannerBean;
import com.dalratix.xjy.bean.Notice;
import com.dalratix.xjy.bean.SharedUserInfo;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.http.XJYHttp;
import com.dalratix.xjy.http.XJYProgressCallBack;
import com.dalratix.xjy.module.bdbce.activity.ImageEffectActivity;
import com.dalratix.xjy.module.home.activity.PhoneRechargeActivity;
import com.dalratix.xjy.module.home.model.HomeItem;
import com.dalratix.xjy.module.home.view.HomeItemView;
import com.dalratix.xjy.module.tools.activity.IDPhotoActivity;
import com.dalratix.xjy.module.tools.activity.ImageRecActivity;
import com.dalratix.xjy.module.tools.activity.OCRActivity;
import com.dalratix.xjy.module.tools.activity.PTResultActivity;
import com.dalratix.xjy.utils.EasyPhotosGlideEngine;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.dalratix.xjy.utils.Utils;
import com.dalratix.xjy.widget.LooperTextView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Latest banner response. It is assigned in the banner callback before resetBanner runs,
     * because resetBanner builds its adapter from this field.
     */
    List<BannerBean> bannerList;
    @BindView(R.id.notice_ll)
    LinearLayout noticeLL;
    @BindView(R.id.looperview)
    LooperTextView looperview;
    @BindView(R.id.money_ll)
    LinearLayout moneyLL;
    @BindView(R.id.homeItemView)
    HomeItemView homeItemView;

    /**
     * Base grid entries, built as an anonymous ArrayList subclass. The first argument of each
     * HomeItem is the key that onItemClick switches on, and appConfig may append more entries to
     * this same list.
     */
    private List<HomeItem> itemList = new ArrayList<HomeItem>(){
        {
            add(new HomeItem("txtx", "图像特效", R.mipmap.home_item_imageeffect));
            add(new HomeItem("txzq", "图像增强", R.mipmap.home_item_imagestrong));
            add(new HomeItem("zntxsb", "智能图像识别", R.mipmap.home_item_imagescane));
            add(new HomeItem("pzjz", "拍证件照", R.mipmap.home_item_id_card));
            add(new HomeItem("qwcp", "趣玩测评", R.mipmap.home_item_qw_cp));
            add(new HomeItem("ocr", "OCR文本识别", R.mipmap.home_item_ocr));
            add(new HomeItem("pt", "拼图", R.mipmap.home_item_pt));

        }
    };

    @Override
    protected void init() {
        super.init();
        //APP启动日志
        if (!App.initApp) {
            // App.initApp is a static flag, so the start-up log is sent at most once per process,
            // even if the fragment is created again.
            XJYHttp.saveLog(mActivity, "小鲸鱼APP启动");
            App.initApp = true;
        }

        //初始化顶部轮播图数据
        initBannerData();
        loadNotice();

        // The banner, notice and config requests are independent; none waits for another.
        appConfig();


        // A notice tap opens its content in WebContentActivity. trimToEmpty turns a null body into
        // an empty string, and any exception while building or starting the intent is ignored, so
        // a bad notice does nothing.
        looperview.setItemClickListener(new LooperTextView.ItemClickListener() {
            @Override
            public void onClick(Notice notice) {
                Intent intent = new Intent(mActivity, WebContentActivity.class);
                try {
                    intent.putExtra("content", StringUtils.trimToEmpty(notice.getMsgContent()));
                    intent.putExtra("title", notice.getTitile());
                    mActivity.startActivity(intent);
                } catch (Exception ignored) {

                }
            }
        });

        // Draws the seven base entries right away; appConfig redraws the grid when its response
        // arrives.
        homeItemView.updateWithData(itemList, R.layout.item_home);


        homeItemView.setHomeItemViewListener(new HomeItemView.HomeItemViewListener() {
            @Override
            public void onItemClick(HomeItem item) {
                // Keys come from the HomeItem entries; a key with no branch below does nothing.
                String key  = item.getKey();

                if ("qwcp".equals(key)) {
                    startActivity(new Intent(getContext(), TopicListActivity.class));
                } else if ("abx".equals(key)) {
                    // The game and reward entries need a login, and a false checkLogin stops here.
                    // The cast assumes the host activity is MainActivity and throws
                    // ClassCastException otherwise.
                    if (!((MainActivity)mActivity).checkLogin()) {
                        return;
                    }
                    // The stored game user id is handed to the SDK as its user id.
                    String userId =  PreferenceUtil.getGameUserId();
                    IBXSdk.getInstance().init(App.instance,"YOUR_IBX_APP_ID","YOUR_IBX_APP_KEY",userId).setOAIDInfo("com.dalratix.xjy.cert.pem", "msaoaidsec",20211214).start(mActivity);
                } else if ("dy".equals(key)) {
                    if (!((MainActivity)mActivity).checkLogin()) {
                        return;
                    }
                    String openId = PreferenceUtil.getGameUserId();
                    DyAdApi.getDyAdApi().jumpAdList(mActivity,openId,0);
                }  else if ("pt".equals(key)) {
                    // Lets the user pick up to 9 photos, then passes them to the puzzle editor.
                    // Only the finished puzzle is forwarded, to PTResultActivity under the "photo"
                    // extra; cancelling either step does nothing.
                    EasyPhotos.createAlbum(HomeFragment.this, false, false, EasyPhotosGlideEngine.getInstance())
                            .setCount(9)
                            .setPuzzleMenu(false)
                            .setFileProviderAuthority("com.dalratix.xjy.fileprovider")
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    //拼图
                                    EasyPhotos.startPuzzleWithPhotos(mActivity,
                                            photos,
                                            Environment.getExternalStorageDirectory().getAbsolutePath(),
                                            "AlbumBuilder",
                                            false,
                                            EasyPhotosGlideEngine.getInstance(),
                                            new PuzzleCallback() {
                                                @Override
                                                public void onCancel() {

                                                }

                                                @Override
                                                public void onResult(Photo photo) {
                                                    Intent intent = new Intent(mActivity, PTResultActivity.class);
                                                    intent.putExtra("photo", photo);
                                                    startActivity(intent);
                                                }
                                            });
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else if ("hfcz".equals(key)) {
                    startActivity(new Intent(getContext(), PhoneRechargeActivity.class));
                }  else if ("zntxsb".equals(key)) {
                    startActivity(new Intent(getContext(), ImageRecActivity.class));
                } else if ("pzjz".equals(key)) {
                    startActivity(new Intent(getContext(), IDPhotoActivity.class));
                } else if ("ocr".equals(key)) {
                    startActivity(new Intent(getContext(), OCRActivity.class));
                } else if ("txtx".equals(key) || "txzq".equals(key)) {
                    // Both image-effect keys open the same screen, and the key itself goes in the
                    // "type" extra to tell them apart.
                    Intent intent  = new Intent(getContext(), ImageEffectActivity.class);
                    intent.putExtra("type", key);
                    startActivity(intent);
                }
            }
        });

        SharedUserInfo.getUserInfo(mActivity, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the notice ticker every time the fragment resumes, not only on first show.
        looperview.refresh();
    }

    public void loadNotice() {
        XJYHttp.noticeList(mActivity, new XJYProgressCallBack<List<Notice>>() {
            @Override
            public void onSuccess(List<Notice> datas) {

                // The notice strip is made visible only for a non-empty list; a null or empty list
                // leaves it as it was.
                if (datas != null && datas.size() > 0) {
                    noticeLL.setVisibility(View.VISIBLE);
                    looperview.setTipList(datas);
                }

            }

            @Override
            public void onError(ApiException e) {
                // No handling beyond the base callback, so on failure the strip keeps its current
                // state.
                super.onError(e);
            }
        });

    }


    public void appConfig() {
        XJYHttp.appConfig(mActivity, new XJYProgressCallBack<AppConfigResModel>(mActivity) {


            @Override
            public void onSuccess(AppConfigResModel appConfigResModel) {
                // A null response skips the version check and falls through to the branch that
                // adds the extra entries.
                if (appConfigResModel!= null) {
                    AppConfig.getInstance().appConfigResModel = appConfigResModel;
                    // When Utils.isVer is true for the config's channels, only the seven base
                    // entries stay. The grid is still redrawn, and the method returns before the
                    // extra entries are added.
                    if (Utils.isVer(mActivity, appConfigResModel.getVerChannels())) {
                        moneyLL.setVisibility(View.GONE);
                        homeItemView.updateWithData(itemList, R.layout.item_home);
                        return;
                    }
                }

                // Appends the game and reward entries to the shared itemList, giving nine. These
                // are the only entries with the "abx" and "dy" keys that onItemClick handles.
                itemList.add(new HomeItem("abx", "游戏试玩", R.mipmap.home_item_abx));
                itemList.add(new HomeItem("dy", "天天领奖", R.mipmap.home_item_dy));
                homeItemView.updateWithData(itemList, R.layout.item_home);

                // moneyLL is hidden on both paths.
                moneyLL.setVisibility(View.GONE);
            }
        });
    }

    public void initBannerData() {
        XJYHttp.banner(mActivity, new XJYProgressCallBack<List<BannerBean>>(mActivity) {
            @Override
            public void onSuccess(List<BannerBean> banners) {
                // Stored even when null or empty. Only a non-empty list calls resetBanner, so an
                // empty response leaves the banner as it was.
                bannerList = banners;
                if (banners != null && banners.size() > 0) {
                    resetBanner();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    public void resetBanner() {
        // Each call installs a fresh adapter over the current bannerList.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // The image URL is CommonConstant.KFileURL with the item's image path appended.
                // For example, an image of "b/1.png" loads from the KFileURL prefix followed by
                // "b/1.png".
                Glide.with(holder.itemView)
                        .load(CommonConstant.KFileURL + data.getImage())
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mActivity));
        // Banner clicks are received but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
    }

}
