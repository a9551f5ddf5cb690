/*
 * Uploads a local file to a Tencent COS bucket, using the bucket and region from the Cos bean. The
 * constructor builds one HTTPS CosXmlService that is shared by both upload paths and that takes
 * its credentials from MySessionCredentialProvider. start blocks until the upload ends and packs
 * the outcome into a ResultHelper. startAsync returns at once and reports the outcome through an
 * updateStateListener. Both paths log percentage progress and store the request they build in the
 * putObjectRequest field.
 */
package com.evsavo.bankdbsapp.util;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.common.Region;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.evsavo.bankdbsapp.bean.api.Cos;

import ww.com.core.Debug;

public class PutObjectSample {
    private final String appid = "YOUR_APP_ID";

    private static final String region =  Region.AP_Chengdu.getRegion(); //存储桶所在地域简称，例如 ap-beijing

    public CosXmlService cosXmlService;
    Context context;
    PutObjectRequest putObjectRequest;
    private Cos mCos;


    /**
     * The Cos passed in supplies the region here and the bucket for every later request, so it
     * must be non-null before the constructor runs.
     */
    public PutObjectSample(Context context,Cos cos){
        this.context = context;
        this.mCos = cos;
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .isHttps(true)//使用 https 请求, 默认 http 请求
                .setRegion(mCos.getRegion())
                .setDebuggable(true)
                .builder();
        cosXmlService = new CosXmlService(context,serviceConfig,new MySessionCredentialProvider(mCos));

    }

    /**
     * 
     * @param cosPath  对象在存储桶中的位置，即称对象键. 例如 cosPath=exampleobject.txt
     * @param srcPath  本地文件的绝对路径, 例如 srcPath=/storage/emulated/0/Android/data/com.qcloud.qcloudxml.demo/files/temp.txt
     */
    public ResultHelper start(String cosPath, String srcPath){
        // On return, the field set on this holder shows the outcome: cosXmlResult on success,
        // qCloudException for a client-side failure, or qCloudServiceException for an error
        // reported by the service.
        ResultHelper result = new ResultHelper();
        // 上传对象
        putObjectRequest = new PutObjectRequest(mCos.getBucket(), cosPath,
                srcPath);


        // 设置上传进度回调
        putObjectRequest.setProgressListener((progress, max) -> {
                // Converts bytes sent into a whole percentage, for example 512 of 2048 gives 25.
                long progress1 = (long) (float) (progress * 100.0 / max);

                Debug.w("progress =" + progress1 + "%");

        });

        // 使用同步方法
        putObjectRequest.setSign(600,null,null);
        // putObject blocks the calling thread until the upload finishes or fails, so start should
        // not be called on the UI thread. Exceptions other than the two caught below reach the
        // caller.
        try {
            PutObjectResult putObjectResult = cosXmlService.putObject(putObjectRequest);
            Debug.w( "success");
            result.cosXmlResult = putObjectResult;
        } catch (CosXmlClientException e) {
            Debug.w("QCloudException =" +e.getMessage());
            result.qCloudException = e;
        } catch (CosXmlServiceException e) {
            Debug.w("QCloudServiceException =" +e.toString());
            result.qCloudServiceException = e;
        }
        return result;
    }

    /**
     *
     * @param cosPath  对象在存储桶中的位置，即称对象键. 例如 cosPath=exampleobject.txt
     * @param srcPath  本地文件的绝对路径, 例如 srcPath=/storage/emulated/0/Android/data/com.qcloud.qcloudxml.demo/files/temp.txt
     */
    public void startAsync(String cosPath, String srcPath, updateStateListener listener){
        // 上传对象
        putObjectRequest = new PutObjectRequest(mCos.getBucket(), cosPath,
                srcPath);


        // 设置上传进度回调
        putObjectRequest.setProgressListener(new CosXmlProgressListener() {
            // Uses the same percentage logging as start.
            @Override
            public void onProgress(long progress, long max) {
                long progress1 = (long) (float) (progress * 100.0 / max);

                Debug.w("progress =" + progress1 + "%");
            }
        });

        // 异步上传，结果通过 listener 回调
         cosXmlService.putObjectAsync(putObjectRequest,
                    new CosXmlResultListener() {
                // Sets the request's region from the Cos bean before handing the request to the
                // caller's listener. The success log runs only after the listener returns.
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    request.setRegion(mCos.getRegion());
                    listener.onSuccess(request,result);
                    String printResult = result.printResult();
                    Debug.w( "success = " + printResult);

                }

                // The caller's listener is notified first. The log message then comes from the
                // client exception when there is one, and from the service exception otherwise.
                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    listener.onFail(request, exception, serviceException);
                    StringBuilder message = new StringBuilder();
                    if (exception != null) {
                        message.append(exception.getMessage());
                    } else {
                        message.append(serviceException.toString());
                    }
                    Debug.w("failed = " + message.toString());
                }
            });



    }

    /**
     * Callback contract for startAsync. The two methods mirror CosXmlResultListener, so callers
     * receive the raw request, result and exceptions.
     */
    public interface updateStateListener {
        void onSuccess(CosXmlRequest request, CosXmlResult result);
        void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException);
    }

}
