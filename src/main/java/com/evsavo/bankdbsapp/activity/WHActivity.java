/*
 * Screen whose only action is a long-click hook on the go area; the hook opens the admin login and
 * closes this screen.
 */
package com.evsavo.bankdbsapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.login.AdminLoginActivity;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.util.LongClickUtils;

public class WHActivity extends BaseActivity {
    @BindView(R.id.go)
    RelativeLayout go;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_weihu;
    }


    public final static void start(Activity context) {
        Intent intent = new Intent(context, WHActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // 3 * 1000L, which is 3000 ms, is passed with a Handler and the view to LongClickUtils.
        // The callback returns true to mark the event as handled.
        LongClickUtils.setLongClick(new Handler(), go, 3 * 1000L, view -> {
            go();
            return true;
        });
    }


    public void go() {
        AdminLoginActivity.start(this);
        // finish removes this screen, so going back from the login does not return here.
        this.finish();
    }


}
