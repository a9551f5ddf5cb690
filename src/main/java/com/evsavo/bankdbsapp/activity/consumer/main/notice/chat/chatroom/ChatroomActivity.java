/*
 * Opens the chat screen for one conversation and restyles the chat library's ChatLayout for it.
 * start puts the ChatInfo into the Intent under the key "bean", and init reads it back under that
 * same key, so the two must change together. init has to call initDefault on the layout before
 * setChatInfo and before it styles the input bar, the title bar and the message list.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.chat.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.BaseActivity;

import ww.com.core.ScreenUtil;

/**
 * 聊天室
 */
public class ChatroomActivity extends BaseActivity {

    ChatInfo bean;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    public static final void start(Activity activity, ChatInfo bean) {
        Intent intent = new Intent(activity, ChatroomActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chatroom;
    }

    @Override
    protected void init() {
        bean = (ChatInfo) getIntent().getSerializableExtra("bean");
        chatLayout.initDefault();
        chatLayout.setChatInfo(bean);

        //输入框设置
        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.setBackgroundColor(0xffffffff);
        // Audio, file and video-record input are all switched off, which leaves text entry. The
        // colour above is opaque white in ARGB.
        inputLayout.disableAudioInput(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        // ScreenUtil scales the base size of 46 to the screen. COMPLEX_UNIT_PX then uses the
        // result as raw pixels, not sp, and the title below works the same way.
        inputLayout.getInputText().setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getScalePxValue(46));

        //设置标题
        TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
        titleBarLayout.setBackgroundColor(0xffffffff);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setLeftIcon(R.drawable.icon_back);
        titleBarLayout.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getScalePxValue(52));

        //设置聊天背景颜色
        chatLayout.getMessageLayout().setBackgroundColor(0xfff7f7f7);
    }
}
