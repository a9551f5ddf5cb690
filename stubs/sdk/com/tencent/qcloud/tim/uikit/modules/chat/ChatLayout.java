// Stand-in for Tencent TUIKit (not served): a plain chat view. Messages are kept in process, one
// list per pair of IM accounts, so what one account sends shows in the other account's ChatLayout.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLayout extends LinearLayout {
    /** conversation key -> messages as {sender, text} */
    private static final Map<String, List<String[]>> MESSAGES = new HashMap<>();
    private static final List<ChatLayout> SHOWN = new ArrayList<>();

    private final TitleBarLayout titleBar;
    private final ScrollView messageLayout;
    private final LinearLayout messageList;
    private final InputLayout inputLayout;
    private String self;
    private String key;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        messageLayout.addView(messageList);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        // Here initDefault only installs the send handler. It appends the text to the shared
        // in-process list and redraws every attached layout with the same key.
        inputLayout.setMessageHandler(text -> {
            List<String[]> list = MESSAGES.get(key);
            if (list == null) {
                list = new ArrayList<>();
                MESSAGES.put(key, list);
            }
            list.add(new String[]{self, text});
            for (ChatLayout layout : SHOWN) {
                if (key.equals(layout.key)) {
                    layout.showMessages();
                }
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        self = TUIKit.getLoginUser();
        String peer = chatInfo.getId();
        // History comes from the in-process list rather than the IM server, under a key that
        // orders both IDs, so accounts b and a both use a|b.
        key = self.compareTo(peer) < 0 ? self + "|" + peer : peer + "|" + self;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        showMessages();
    }

    private void showMessages() {
        messageList.removeAllViews();
        List<String[]> list = MESSAGES.get(key);
        if (list != null) {
            for (String[] message : list) {
                TextView item = new TextView(getContext());
                item.setText(message[1]);
                item.setGravity(self.equals(message[0]) ? Gravity.END : Gravity.START);
                messageList.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        messageLayout.post(() -> messageLayout.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SHOWN.add(this);
        if (key != null) {
            showMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SHOWN.remove(this);
        super.onDetachedFromWindow();
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ScrollView getMessageLayout() {
        return messageLayout;
    }
}
