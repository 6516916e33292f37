/*
 * Full-screen activity that asks its window to dismiss the keyguard, then finishes itself: 500 ms
 * after creation, or 100 ms after being shown again or after the user leaves. One message id
 * drives all of these through handleMessage. Both touch methods return false, so touches do not
 * reach the content.
 */
package com.pelvivel.trgs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.pelvivel.cleaner.francis.cony.R;

public class DismissKeyguardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        sendEmptyMessageDelayed(R.id.ib, 500L);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.ib:
                // Pending copies of the message are removed before finish so finish does not run
                // again once the activity is finishing.
                if (!isFinishing()) {
                    removeMessages(R.id.ib);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
    }

    @Override
    protected void onShow() {
        super.onShow();
        sendEmptyMessageDelayed(R.id.ib, 100L);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        sendEmptyMessageDelayed(R.id.ib, 100L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
