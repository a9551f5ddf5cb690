/*
 * Fills the activity's chatLayout field from the view with id chat_layout, and sets it back to
 * null on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.chat.chatroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.evsavo.bankdbsapp.R;

public class ChatroomActivity_ViewBinding implements Unbinder {
    private ChatroomActivity target;

    public ChatroomActivity_ViewBinding(ChatroomActivity target) {
        // When no root view is given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChatroomActivity_ViewBinding(ChatroomActivity target, View source) {
        this.target = target;

        // Fails at once if the view is missing or is not a ChatLayout.
        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    }

    @Override
    public void unbind() {
        ChatroomActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatLayout = null;
    }
}
