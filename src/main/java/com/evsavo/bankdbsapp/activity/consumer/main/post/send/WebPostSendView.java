/*
 * Sets up the editor screen's header and WebView for one of three modes, post, topic or news.
 * initWeb styles the header for the mode and builds a JSON config from the mode, ids, API base URL
 * and user token. It then configures the WebView, loads the local asset input.html and registers a
 * JavaScript bridge named androidApp that holds the activity's Handler. When the page finishes
 * loading, the config is passed into the page's inputInit function as a single-quoted JavaScript
 * string.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.JsMainInterf;
import com.evsavo.bankdbsapp.util.LogUitl;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import mvp.view.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

import ww.com.core.ScreenUtil;

public class WebPostSendView extends BaseView {

    @BindView(R.id.web)
     WebView webView;
    @BindView(R.id.post_send_name)
      TextView post_send_name;

    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.topic_ly)
    RelativeLayout topic_ly;
    @BindView(R.id.top_title)RelativeLayout top_title;

    @BindView(R.id.layout)
    LinearLayout layout;
    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // The title bar's height becomes the status bar height plus 127 scaled pixels; the params
        // object is changed in place.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) top_title.getLayoutParams();
        linearParams.height = StatusBarUtil.getStatusBarHeight(activity)+ ScreenUtil.getScalePxValue(127);

    }

    public void initWeb(Handler handler,String name,String blockId, String from, String topicId,String id) {
        // The mode comes from the activity's start methods. A value outside the three cases leaves
        // the header unchanged, and a null string throws NullPointerException in a string switch.
        switch (from){
            case "post":
                post_send_name.setText("发帖");
                layout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                top_title.setBackgroundColor(Color.parseColor("#F7F7F7"));
                topic_ly.setVisibility(View.GONE);
                break;
            case "topic":
                post_send_name.setText("参与");
                topic_ly.setVisibility(View.VISIBLE);
                layout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                top_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                topic_name.setText(name);
                break;
            case "news":
                // An empty or null id means a new news item; otherwise an existing one is being
                // edited.
                post_send_name.setText(TextUtils.isEmpty(id)?"添加资讯":"编辑资讯");
                layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                top_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                topic_ly.setVisibility(View.GONE);
                break;
        }
        // Missing block, topic and item ids are sent as empty strings, so the page always gets
        // each key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiUrl", com.evsavo.bankdbsapp.api.BaseApi.BASE_URL);
            jsonObject.put("type", from);
            jsonObject.put("blockId", TextUtils.isEmpty(blockId)?"":blockId);
            jsonObject.put("topicId", TextUtils.isEmpty(topicId)?"":topicId);
            jsonObject.put("blockTitle", name);
            // This casts the stored user info to UserBean to read its API token.
            jsonObject.put("token", ((UserBean) BaseApplication.getInstance().getUserInfo()).getApi_token());
            jsonObject.put("id", id==null?"":id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 获取Settings对象(网页的配置)
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false); //隐藏原生的缩放控件
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);    //支持通过JS打开新窗口
        settings.setAllowFileAccess(true);      //设置可以访问文件
        settings.setUseWideViewPort(true);      //扩大比例的缩放
        settings.setLoadWithOverviewMode(true); //自适应屏幕
        // This later call overrides the earlier setSupportZoom(true), so zoom ends up disabled.
        settings.setSupportZoom(false); //不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        // These two file-URL settings are only available from API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            //允许访问file中的文件
            settings.setAllowFileAccessFromFileURLs(true);
            //允许file协议页面跨域访问
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        // Third-party cookies and mixed content are set only from Lollipop, where these calls
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 加载网页
        webView.loadUrl("file:///android_asset/html/" + "input" + ".html");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach the bridge as androidApp; it holds the activity's Handler, whose
        // message codes the activity handles.
        webView.addJavascriptInterface(new JsMainInterf(preActivity, handler), "androidApp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUitl.LOGI("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUitl.LOGI("结束加载了");
                // 转义后作为JS单引号字符串传入
                String params = jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'");
                webView.loadUrl("javascript:inputInit('" + params + "')");
            }
        });

    }

}
