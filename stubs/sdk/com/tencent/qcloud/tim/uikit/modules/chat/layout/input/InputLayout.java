// Stand-in for Tencent TUIKit (not served): chat input with a text field and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private final EditText inputText;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        inputText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (text.length() > 0) {
                messageHandler.sendMessage(text);
                inputText.setText("");
            }
        });
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    // This input has only a text field: there is no voice, file or video action to turn off.
    public void disableAudioInput(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public interface MessageHandler {
        void sendMessage(String text);
    }
}
