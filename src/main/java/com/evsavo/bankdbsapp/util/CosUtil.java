/*
 * Uploads images to Tencent Cloud COS after fetching fresh temporary credentials from the app's
 * API for each upload. validateToken() parses those credentials into a Cos and replaces the shared
 * mSample uploader with one built from it. Only then does it call back, so every upload path calls
 * startAsync() from inside that success callback. The batch method tallies outcomes in the shared
 * mNum counter and reports once all items are accounted for. The single-item method reports its
 * result directly and records the object's URL.
 */
package com.evsavo.bankdbsapp.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.api.callback.ResponseConvert;
import com.evsavo.bankdbsapp.bean.ImageBean;
import com.evsavo.bankdbsapp.bean.api.Cos;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.ww.http.rx.RxHelper;

import java.util.List;

import rx.functions.Func1;

import ww.com.core.Debug;

public class CosUtil {
    /**
     * Replaced on every successful token fetch; overlapping uploads each use whichever instance
     * was set last when their callback runs.
     */
    PutObjectSample mSample;
    /**
     * Instance state shared by all batches and reset by asyncUploadByFilePaths(), so one batch
     * must finish before another starts.
     */
    int mNum = 0;
    private static CosUtil instance;

    private CosUtil() {

    }

    /**
     * Creates the single instance lazily on first call; the method-level lock already serializes
     * callers.
     */
    public static synchronized CosUtil getInstance() {
        if (instance == null) {
            synchronized (CosUtil.class) {
                if (instance == null) {
                    instance = new CosUtil();
                }
            }
        }
        return instance;
    }

    public void validateToken(Context context, GetTokenCallBack callBack) {
        CommonApi.getOssMsg()
                .map(new ResponseConvert())
                .map(new Func1<ResponseBean, Cos>() {
                    @Override
                    public Cos call(ResponseBean taskResponse) {
                        // The credentials sit in the data object's "sts" member. The response
                        // timestamp becomes the Cos start time, and parseLong throws if it is not
                        // a plain number.
                        Cos cos = JSONObject.parseObject(taskResponse.getData().getJSONObject("sts").toString(), new TypeReference<Cos>() {
                        });
                        cos.setStartTime(Long.parseLong(taskResponse.getTimestamp()));
                        return cos;
                    }
                })
                .compose(RxHelper.cutMain())
                .subscribe(new HttpSubscriber<Cos>(context, false) {

                    @Override
                    public void onNext(Cos item) {
                        mSample = new PutObjectSample(context, item);
                        callBack.onSuccess();

                    }

                    @Override
                    public void onFail(Throwable e) {
                        callBack.onFail();
                    }
                });
    }

    /**
     * 异步上传多张图片
     */
    public void asyncUploadByFilePaths(Context context, final List<ImageBean> filePaths, MutiUploadListener listener) {
        // Each item with a path triggers its own token request and upload, all running
        // concurrently. Each of the three outcomes (upload success, upload failure, token failure)
        // adds one to mNum and sets the item's upload flag. Items with a null path count at once
        // and keep their flag. onFinish fires when mNum reaches the list size: with three items
        // and one null path, the loop counts one and the two uploads bring it to three. An empty
        // list never calls onFinish.
        mNum = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            final int finalI = i;
            if (filePaths.get(finalI).getPath() != null) {
                validateToken(context, new GetTokenCallBack() {
                    @Override
                    public void onSuccess() {
                        mSample.startAsync(filePaths.get(finalI).getOssPath(), filePaths.get(finalI).getPath(), new PutObjectSample.updateStateListener() {
                            @Override
                            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                mNum++;
                                // Only the upload flag is recorded here; unlike the single-item
                                // method, no URL is set.
                                filePaths.get(finalI).setUpload(true);
                                Debug.i("json", "onSuccess-->" + mNum);
                                if (mNum == filePaths.size()) {
                                    Debug.i("json", "onSuccess-->get");
                                    listener.onFinish(filePaths);
                                }
                            }

                            @Override
                            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                                mNum++;
                                filePaths.get(finalI).setUpload(false);
                                Debug.i("json", "onFailure-->" + mNum);

                                if (mNum == filePaths.size()) {
                                    Debug.i("json", "onFailure-->get");
                                    listener.onFinish(filePaths);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        mNum++;
                        Debug.i("json", "onFail-->" + mNum);
                        filePaths.get(finalI).setUpload(false);
                        if (mNum == filePaths.size()) {
                            Debug.i("json", "onFail-->get");
                            listener.onFinish(filePaths);
                        }
                    }

                });
            } else {
                // If every path is null, the listener runs synchronously inside this loop on the
                // last item.
                mNum++;
                if (mNum == filePaths.size()) {
                    listener.onFinish(filePaths);
                }
            }
        }
    }

    public void asyncUploadByFilePath(Context context, final ImageBean imageBean, SingleUploadListener listener) {
        // A null bean goes straight back to the listener without a token request, so listeners
        // must accept null.
        if (imageBean != null) {
            validateToken(context, new GetTokenCallBack() {
                @Override
                public void onSuccess() {
                    mSample.startAsync(imageBean.getOssPath(), imageBean.getPath(), new PutObjectSample.updateStateListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            Log.i("json", "requestURL-->https://" + request.getBucket() + ".cos." + request.getRegion() + ".myqcloud.com/");
                            imageBean.setUpload(true);
                            // The URL uses https, a host made of the bucket, ".cos.", the region
                            // and the myqcloud.com domain, then the item's OSS path as the object
                            // path.
                            imageBean.setUrl("https://" + request.getBucket() + ".cos." + request.getRegion() + ".myqcloud.com/" + imageBean.getOssPath());
                            listener.onFinish(imageBean);
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException e, CosXmlServiceException e1) {
                            imageBean.setUpload(false);
                            listener.onFinish(imageBean);
                        }

                    });
                }

                @Override
                public void onFail() {
                    imageBean.setUpload(false);
                    listener.onFinish(imageBean);
                }

            });
        } else {
            listener.onFinish(imageBean);
        }
    }

    public interface MutiUploadListener {
        void onFinish(List<ImageBean> filePaths);
    }

    public interface SingleUploadListener {
        void onFinish(ImageBean imageBean);
    }

    public interface GetTokenCallBack {
        /**
         * Called only after mSample has been rebuilt from the new credentials.
         */
        void onSuccess();

        void onFail();
    }
}
