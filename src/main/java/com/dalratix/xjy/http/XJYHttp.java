/*
 * Builds each backend call as a one-shot EasyHttp GET or POST on a relative path, and hands the
 * caller's XJYProgressCallBack to an anonymous CallBackProxy. The proxy's type arguments,
 * XJYApiResult<X> and X, name the envelope the response is parsed into and the payload the
 * callback receives. Inputs travel in one of three ways: as request parameters, as request headers
 * (the page index for some lists), or as a JSON body that Gson builds from a bean or a map. The
 * methods keep no state between calls, so they can run in any order, except that userInfo and
 * getUser send nothing until a login is recorded.
 */
package com.dalratix.xjy.http;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.dalratix.xjy.App;
import com.dalratix.xjy.bean.AppConfigResModel;
import com.dalratix.xjy.bean.BannerBean;
import com.dalratix.xjy.bean.CodeResponse;
import com.dalratix.xjy.bean.Dict;
import com.dalratix.xjy.bean.Feedback;
import com.dalratix.xjy.bean.Job;
import com.dalratix.xjy.bean.MallConfigResModel;
import com.dalratix.xjy.bean.Message;
import com.dalratix.xjy.bean.MobileInfoResModel;
import com.dalratix.xjy.bean.Notice;
import com.dalratix.xjy.bean.RechargePreCalcResModel;
import com.dalratix.xjy.bean.Region;
import com.dalratix.xjy.bean.Resume;
import com.dalratix.xjy.bean.ResumeEdu;
import com.dalratix.xjy.bean.ResumeWork;
import com.dalratix.xjy.bean.TaskRewardResModel;
import com.dalratix.xjy.bean.UserInfo;
import com.dalratix.xjy.bean.home.TopicBean;
import com.dalratix.xjy.bean.home.TopicProblemOptionBean;
import com.dalratix.xjy.bean.login.LoginResponse;
import com.dalratix.xjy.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class XJYHttp {

    /**
     * Each getDialog call makes a new ProgressDialog on the application context that shows a wait
     * message.
     */
    private static IProgressDialog mProgressDialog =  new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            ProgressDialog progressDialog = new ProgressDialog(App.instance.getApplicationContext());
            progressDialog.setMessage("请稍候...");
            return progressDialog;
        }
    };

    /**
     * The empty braces after each CallBackProxy create an anonymous subclass, so its type
     * arguments are kept in the class's generic superclass and can be read at runtime; a plain
     * instance would lose them to erasure. Here the payload is a single BannerBean.
     */
    public static void banner(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/noauth/mini/allList")
                .execute(new CallBackProxy<XJYApiResult<BannerBean>, BannerBean>(callBack) {
                });
    }

    public static void appConfig(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/noauth/app/app_android_config")
                .execute(new CallBackProxy<XJYApiResult<AppConfigResModel>, AppConfigResModel>(callBack) {
                });
    }

    /**
     * The payload is a list, so List<MallConfigResModel> appears both inside the envelope type and
     * as the type the callback receives.
     */
    public static void walletMallConfigList(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/wallet/mallConfig/appList")
                .execute(new CallBackProxy<XJYApiResult<List<MallConfigResModel>>, List<MallConfigResModel>>(callBack) {
                });
    }

    /**
     * The mobile number is sent as the mobile request parameter of a GET; the value is passed to
     * EasyHttp exactly as given.
     */
    public static void walletRechargeMobileInfo(Context ctx, String mobile, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/wallet/recharge/mobileInfo")
                .params("mobile", mobile)
                .execute(new CallBackProxy<XJYApiResult<MobileInfoResModel>, MobileInfoResModel>(callBack) {
                });
    }

    /**
     * Unlike messageList, the page index goes in a pageNo header, not a parameter; the
     * concatenation turns 2 into "2" and a null Integer into the text "null".
     */
    public static void walletRechargeRecordPageList(Context ctx, Integer pageNo, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/wallet/rechargeResult/appList")
                .headers("pageNo", "" + pageNo)
                .execute(new CallBackProxy<XJYApiResult<List<Message>>, List<Message>>(callBack) {
                });
    }

    public static void walletUserTaskReward(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/wallet/taskReward/queryUserTaskReward")
                .execute(new CallBackProxy<XJYApiResult<TaskRewardResModel>, TaskRewardResModel>(callBack) {
                });
    }

    /**
     * The product id is sent under the parameter name code, not productId, alongside mobile; both
     * are request parameters of a GET.
     */
    public static void walletRechargePreCalc(Context ctx, String mobile, String productId, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/wallet/recharge/preCalc")
                .params("mobile", mobile)
                .params("code", productId)
                .execute(new CallBackProxy<XJYApiResult<RechargePreCalcResModel>, RechargePreCalcResModel>(callBack) {
                });
    }

    /**
     * Here the page index is a request parameter: "" + pageNo gives "1" for 1 and the text "null"
     * for a null Integer, so callers must pass a number to get a real page.
     */
    public static void topicPageList(Context ctx, Integer pageNo, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/noauth/mini/topicPageList")
                .params("pageNo", "" + pageNo)
                .execute(new CallBackProxy<XJYApiResult<List<TopicBean>>, List<TopicBean>>(callBack) {
                });
    }

    public static void queryTopicById(Context ctx, String id, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/noauth/mini/queryTopicById")
                .params("id", id)
                .execute(new CallBackProxy<XJYApiResult<TopicBean>, TopicBean>(callBack) {
                });
    }

    /**
     * The score is turned into text before sending, so 15 becomes "15"; the reply is a single
     * TopicProblemOptionBean, not a list.
     */
    public static void queryResultByScore(Context ctx, String topicId, Integer score, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/qw/qwTopic/queryResultByScore")
                .params("topicId", topicId)
                .params("score", "" + score)
                .execute(new CallBackProxy<XJYApiResult<TopicProblemOptionBean>, TopicProblemOptionBean>(callBack) {
                });
    }

    public static void noticeList(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/noauth/mini/querySysAnnouncement")
                .execute(new CallBackProxy<XJYApiResult<List<Notice>>, List<Notice>>(callBack) {
                });
    }

    /**
     * Every entry of the caller's map becomes a request parameter, so paging and filters are
     * whatever keys the caller adds; the payload is parsed as a list of Job beans.
     */
    public static void walletflowList(Context ctx, Map<String, String> params, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/opt/walletFlow/appList")
                .params(params)
                .execute(new CallBackProxy<XJYApiResult<List<Job>>, List<Job>>(callBack) {
                });
    }

    /**
     * Same shape as walletflowList, on the withdrawal list path, and its payload is also parsed
     * into Job beans.
     */
    public static void walletWithdrawalList(Context ctx, Map<String, String> params, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/opt/walletWithdrawal/appList")
                .params(params)
                .execute(new CallBackProxy<XJYApiResult<List<Job>>, List<Job>>(callBack) {
                });
    }

    /**
     * The page index goes in a current header; a null current is sent as the text "null".
     */
    public static void listInvite(Context ctx, Integer current, XJYProgressCallBack callBack) {
        EasyHttp.get("/app-user/list-invite")
                .headers("current", "" + current)
                .execute(new CallBackProxy<XJYApiResult<List<UserInfo>>, List<UserInfo>>(callBack) {
                });
    }

    /**
     * Appending "" turns a null userId into the text "null" instead of leaving the parameter null.
     */
    public static void userInfoById(Context ctx, String userId, XJYProgressCallBack callBack) {
        EasyHttp.get("/app-user/infoById")
                .params("id", userId + "")
                .execute(new CallBackProxy<XJYApiResult<UserInfo>, UserInfo>(callBack) {
                });
    }

    /**
     * Same paging style as topicPageList: pageNo is a request parameter, not a header.
     */
    public static void messageList(Context ctx, Integer pageNo, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/opt/deskMessage/listApp")
                .params("pageNo", "" + pageNo)
                .execute(new CallBackProxy<XJYApiResult<List<Message>>, List<Message>>(callBack) {
                });
    }

    public static void messageUpdate(Context ctx, Message message, XJYProgressCallBack callBack) {
        // The whole Message bean becomes the JSON body; with Gson's default settings, fields that
        // are null are left out of it.
        String json = new Gson().toJson(message);
        EasyHttp.post("/api/opt/deskMessage/updateStatus")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    /**
     * Takes no inputs; the count comes back inside a ResultBean payload.
     */
    public static void messageUnReadCount(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/opt/deskMessage/unReadCount")
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    /**
     * Posts to the same path as messageUpdate but sends no JSON body, so no message fields reach
     * the server.
     */
    public static void messageUpdateAllStatus(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.post("/api/opt/deskMessage/updateStatus")
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    public static void userInfo(Context ctx, XJYProgressCallBack callBack) {
        // With no recorded login this returns before any request is built, so the callback gets no
        // onStart, onCompleted or onError call and its dialog never appears.
        if(!PreferenceUtil.isLogin()) return;
        EasyHttp.get("/api/sys/user/appUserInfo")
                .execute(new CallBackProxy<XJYApiResult<UserInfo>, UserInfo>(callBack) {
                });
    }

    public static void getUser(Context ctx, XJYProgressCallBack callBack) {
        // Same login guard as userInfo: a caller waiting on the callback gets nothing back while
        // logged out.
        if(!PreferenceUtil.isLogin()) return;
        EasyHttp.get("/api/sys/user/getUser")
                .execute(new CallBackProxy<XJYApiResult<UserInfo>, UserInfo>(callBack) {
                });
    }

    public static void logout(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/sys/logout")
                .execute(new CallBackProxy<XJYApiResult<String>, String>(callBack) {
                });
    }

    public static void updateUser(Context ctx, UserInfo userInfo, XJYProgressCallBack callBack) {
        // The full UserInfo is serialised as the body, so under Gson's defaults only fields
        // holding non-null values reach the server.
        String json = new Gson().toJson(userInfo);
        EasyHttp.post("/api/sys/user/appEdit")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }


    public static void appEditAlipay(Context ctx, Map<String, String> params, XJYProgressCallBack callBack) {
        // The caller's map is serialised into one flat JSON object, for example {"a":"1"} for a
        // single entry, and is not sent as request parameters.
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/sys/user/appEditAlipay")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    public static void vercode(Context ctx, String mobile, String type, XJYProgressCallBack callBack) {
        // A raw HashMap is filled so that Gson writes an object with mobile and smsmode keys; the
        // type argument supplies the smsmode value and is not checked here.
        Map params = new HashMap();
        params.put("mobile", mobile);
        params.put("smsmode", type);
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/sys/sms")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<CodeResponse>, CodeResponse>(callBack) {
                });
    }

    public static void login(Context ctx, String username, String password, XJYProgressCallBack callBack) {
        // Username and password go in the JSON body, not the URL, giving
        // {"username":"u","password":"p"} in either key order.
        Map params = new HashMap();
        params.put("username", username);
        params.put("password", password);
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/sys/mLogin")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<LoginResponse>, LoginResponse>(callBack) {
                });
    }

    /**
     * register, phoneLogin and forgot each send the caller's map as a JSON body and expect a
     * LoginResponse payload; which keys are sent is entirely up to the caller.
     */
    public static void register(Context ctx, Map<String, String> params, XJYProgressCallBack callBack) {
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/sys/user/register")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<LoginResponse>, LoginResponse>(callBack) {
                });
    }

    public static void phoneLogin(Context ctx, Map<String, String> params, XJYProgressCallBack callBack) {
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/sys/phoneLogin")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<LoginResponse>, LoginResponse>(callBack) {
                });
    }

    public static void forgot(Context ctx, Map<String, String> params, XJYProgressCallBack callBack) {
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/sys/user/forgot")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<LoginResponse>, LoginResponse>(callBack) {
                });
    }

    public static void qiniuToken(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/blade-resource/oss/endpoint/token")
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    /**
     * Takes no inputs and parses the reply as one Region, not a list; cityLazyTreeList below
     * expects the same shape from a different path.
     */
    public static void cityList(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/app-user/city-list")
                .execute(new CallBackProxy<XJYApiResult<Region>, Region>(callBack) {
                });
    }

    public static void cityLazyTreeList(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/blade-system/region/lazy-tree")
                .execute(new CallBackProxy<XJYApiResult<Region>, Region>(callBack) {
                });
    }

    public static void resumeInfo(Context ctx, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/resume/info")
                .execute(new CallBackProxy<XJYApiResult<Resume>, Resume>(callBack) {
                });
    }

    /**
     * The callback receives a Resume parsed from the reply, not the object that was passed in.
     */
    public static void submitBaseinfo(Context ctx, Resume resume, XJYProgressCallBack callBack) {
        String json = new Gson().toJson(resume);
        EasyHttp.post("/api/resume/baseinfo")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<Resume>, Resume>(callBack) {
                });
    }

    public static void submitEdu(Context ctx, ResumeEdu resumeEdu, XJYProgressCallBack callBack) {
        // An entry carrying its id updates that entry; without one a new entry is added.
        String json = new Gson().toJson(resumeEdu);
        EasyHttp.post("/api/resume/edu")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<ResumeEdu>, ResumeEdu>(callBack) {
                });
    }

    /**
     * Mirrors submitEdu for work entries: the bean becomes the JSON body and the reply is parsed
     * as a ResumeWork.
     */
    public static void submitWork(Context ctx, ResumeWork resumeWork, XJYProgressCallBack callBack) {
        String json = new Gson().toJson(resumeWork);
        EasyHttp.post("/api/resume/work")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<ResumeWork>, ResumeWork>(callBack) {
                });
    }

    /**
     * Only the current entry is read from the map, so any other keys are not sent; a missing
     * current gives the header value "null".
     */
    public static void jobList(Context ctx, Map params, XJYProgressCallBack callBack) {
        // The page index travels in the "current" header, as in listInvite.
        EasyHttp.get("/api/opt/job/appList")
                .headers("current", "" + params.get("current"))
                .execute(new CallBackProxy<XJYApiResult<List<Job>>, List<Job>>(callBack) {
                });
    }

    /**
     * A POST that carries id as a request parameter instead of a JSON body; the reply is parsed as
     * a single Job.
     */
    public static void jobDelete(Context ctx, String id, XJYProgressCallBack callBack) {
        EasyHttp.post("/api/opt/job/delete")
                .params("id", id)
                .execute(new CallBackProxy<XJYApiResult<Job>, Job>(callBack) {
                });
    }

    /**
     * The price is sent under the JSON key amount as the string given, so "10.5" gives
     * {"amount":"10.5"}; a null price leaves an empty object under Gson's defaults.
     */
    public static void withdrawal(Context ctx, String price, XJYProgressCallBack callBack) {
        Map params = new HashMap();
        params.put("amount", price);
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/opt/walletWithdrawal/add")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    /**
     * Every entry of the raw map becomes a GET request parameter, keyed as the caller chose.
     */
    public static void appPay(Context ctx, Map params, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/pay/appPay")
                .params(params)
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    /**
     * Pages through feedback with the current header, like listInvite and unlike the pageNo style.
     */
    public static void feedbackList(Context ctx, Integer current, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/opt/feedback/appPageList")
                .headers("current", "" + current)
                .execute(new CallBackProxy<XJYApiResult<List<Feedback>>, List<Feedback>>(callBack) {
                });
    }

    public static void feedbackSave(Context ctx, Feedback feedback, XJYProgressCallBack callBack) {

        // The reply payload is a plain String, so the callback receives the server's text, not a
        // bean.
        String json = new Gson().toJson(feedback);
        EasyHttp.post("/api/opt/feedback/add")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<String>, String>(callBack) {
                });
    }

    /**
     * All ids go in one string as a single parameter; joining several ids is left to the caller.
     */
    public static void feedbackRemove(Context ctx, String ids, XJYProgressCallBack callBack) {
        EasyHttp.post("/api/opt/feedback/deleteBatch")
                .params("ids", ids)
                .execute(new CallBackProxy<XJYApiResult<List<Feedback>>, List<Feedback>>(callBack) {
                });
    }

    /**
     * The image string is wrapped as {"image":...} in the body, and the payload comes back as a
     * list of Dict beans.
     */
    public static void uploadIdPhoto(Context ctx, String image, XJYProgressCallBack callBack) {
        Map params = new HashMap();
        params.put("image", image);
        String json = new Gson().toJson(params);
        EasyHttp.post("/api/noauth/app/uploadIdPhoto")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<List<Dict>>, List<Dict>>(callBack) {
                });
    }

    public static void queryPriceItems(Context ctx, Map params, XJYProgressCallBack callBack) {
        EasyHttp.get("/api/noauth/app/queryPriceItems")
                .params(params)
                .execute(new CallBackProxy<XJYApiResult<ResultBean>, ResultBean>(callBack) {
                });
    }

    public static void saveLog(Context ctx, String name) {
        // A null or empty name ends the call here, so no request is sent.
        if(StringUtils.isEmpty(name)) return;
        Map params = new HashMap();
        params.put("name", name);
        String json = new Gson().toJson(params);
        // The callback is built with the no-argument constructor, so it has no dialog and no
        // context. Its empty overrides replace the base onError, so a failed log shows no toast
        // and opens no login screen.
        EasyHttp.post("/api/noauth/app/saveLog")
                .upJson(json)
                .execute(new CallBackProxy<XJYApiResult<String>, String>(new XJYProgressCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                }) {
                });
    }
}
