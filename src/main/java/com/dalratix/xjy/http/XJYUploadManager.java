/*
 * Sends image files to the backend in two ways. upload first fetches an upload token through
 * XJYHttp.qiniuToken, then pushes the file straight to Qiniu storage and reports the stored key
 * through UploadImageCallback. Each other method posts the file as a multipart form to one backend
 * path with EasyHttp and adds fields for that endpoint. It turns on the request's access-token and
 * timestamp flags and hands the parsed response to the caller's XJYProgressCallBack through a
 * CallBackProxy. Uploads run asynchronously and keep no state between calls, and a null file makes
 * the posting methods return at once without calling the callback.
 */
package com.dalratix.xjy.http;

import android.content.Context;

import com.dalratix.xjy.bean.common.UploadResponse;
import com.dalratix.xjy.config.CommonConstant;
import com.dalratix.xjy.listener.UploadImageCallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.x.leo.apphelper.utils.XLeoToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class XJYUploadManager {

    /**
     * The storage upload needs the token, so the put call sits inside the token request's success
     * handler; if the token request fails, onError runs and callback is never called.
     */
    public static void upload(Context context, final File file, final UploadImageCallback callback) {
        XJYHttp.qiniuToken(context, new XJYProgressCallBack<Object>(context) {
            @Override
            public void onSuccess(Object data) {
                // The token arrives as untyped data and is used through its string form.
                String uploadToken = data.toString();
                // Connect and response timeouts are 90 seconds each, and a new configuration and
                // UploadManager are built for every upload, so nothing is reused across calls.
                Configuration config = new Configuration.Builder().connectTimeout(90).responseTimeout(90).zone(CommonConstant.QiniuZone).build();
                UploadManager uploadManager = new UploadManager(config);
                // A null key lets the storage service name the object, which is why the name is
                // read back from the response; the final null means default upload options.
                uploadManager.put(file, null, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                        try {
                            // If the response is null or has no "key", the failure is shown as a
                            // toast and the callback is not called.
                            String returnFileName = response.getString("key");
                            if (callback != null) {
                                callback.onSuccess(returnFileName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XLeoToast.showMessage("图片上传失败");
                        }
                    }
                }, null);
            }

            @Override
            public void onError(ApiException e) {
                // Token failures are left to XJYProgressCallBack's default handling.
                super.onError(e);
            }


        });
    }

    /**
     * Posts to the common upload path with biz set to xjy; a null file returns without calling
     * callBack, so the caller gets no result at all in that case.
     */
    public static void uploadImage(Context context, File file, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        // Progress is worked out as a whole percentage, e.g. 512 of 2048 bytes written gives 25.
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        // CallBackProxy has EasyHttp parse the body as XJYApiResult<UploadResponse> and pass the
        // inner data on to callBack.
        EasyHttp.post("/api/sys/common/upload")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params("biz", "xjy")
                .accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }

    /**
     * Same flow as uploadImage, but to the OCR photo path with biz set to android.
     */
    public static void uploadOCRPhoto(Context context, File file, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        EasyHttp.post("/api/noauth/app/uploadOCRPhoto")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params("biz", "android")
                .accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }

    /**
     * Adds type fixed at 0 next to biz android for the image classification path.
     */
    public static void uploadImageClassify(Context context, File file, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        EasyHttp.post("/api/noauth/app/uploadImageClassify")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params("biz", "android")
                .params("type", "0")
                .accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }

    /**
     * Sends only the file, with no extra form fields, to the colourize path.
     */
    public static void uploadColourize(Context context, File file, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        EasyHttp.post("/api/opt/baidubce/colourize")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }

    /**
     * Fields from params are added after the file, so the form carries whatever keys the caller
     * supplies.
     */
    public static void imgzq(Context context, File file, Map<String, String> params, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        EasyHttp.post("/api/opt/baidubce/imgzq")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });

    }

    /**
     * option is sent as its own form field next to the file.
     */
    public static void uploadStyleTrans(Context context, File file, String option, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        EasyHttp.post("/api/opt/baidubce/styleTrans")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params("option", option)
                .accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }


    public static void uploadSelfieAnime(Context context, File file, String type, String mask_id, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        // The request is kept in a variable because the mask_id field depends on type and must be
        // added before execute.
        PostRequest postRequest = EasyHttp.post("/api/opt/baidubce/selfieAnime")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params("type", type);
        // mask_id is only sent for the anime_mask type
        if ("anime_mask".equals(type)) {
            postRequest.params("mask_id", mask_id);
        } else {
            // For any other type the field is still sent, with an empty value; e.g. type
            // anime_mask with mask_id 3 sends 3, while type anime sends an empty mask_id.
            postRequest.params("mask_id", "");
        }

        postRequest.accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }


    public static void uploadCustomizeStylization(Context context, File file, File style, String style_id, XJYProgressCallBack callBack) {
        if (file == null) {
            return;
        }
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                long progress = bytesWritten * 100 / contentLength;
            }
        };
        // With a style file, style_id is sent empty and the file is attached as the style part;
        // without one, style_id is sent as given, e.g. style null and style_id 5 sends style_id 5
        // and no style part.
        PostRequest postRequest = EasyHttp.post("/api/opt/baidubce/customizeStylization")
                .params("file", file, file.getName(), uiProgressResponseCallBack)
                .params("style_id", style == null ? style_id :"");
        if (style != null) {
            // The style part reuses the same progress callback as the main file.
            postRequest.params("style", style, style.getName(), uiProgressResponseCallBack);
        }
        postRequest.accessToken(true)
                .timeStamp(true)
                .execute(new CallBackProxy<XJYApiResult<UploadResponse>, UploadResponse>(callBack) {
                });
    }
}
