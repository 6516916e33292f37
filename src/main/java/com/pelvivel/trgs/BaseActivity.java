/*
 * Fixes the order in which every screen is built: content view and view binding, then
 * createPresenter, onPrepare and initView. From onStart to onStop, the screen is registered as an
 * application message listener and gets those messages in handleMessage; its own Handler feeds the
 * same method. Lifecycle callbacks map to hooks: onRestart to onShow, onResume to doOnResume,
 * onPause to doOnPause, onStop to onHide and onDestroy to onRelease.
 */
package com.pelvivel.trgs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds its views, creates the
 * presenter and runs initView. The application's messages and the screen's own delayed messages
 * reach handleMessage while the screen is shown.
 */
public abstract class BaseActivity extends AppCompatActivity implements MessageListener {
    protected GeekApplication geekApp;
    protected Presenter presenter;
    private Unbinder unbinder;
    /**
     * Created on the thread that constructs the activity, so the messages sent through it are
     * handled on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geekApp = (GeekApplication) getApplication();
        // A screen returning 0 skips both setContentView and binding, which leaves unbinder null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // The presenter exists before onPrepare and initView, so both may use it.
        presenter = createPresenter();
        onPrepare();
        initView();
    }

    /** The screen's layout; 0 for a screen that sets its own. */
    protected int getLayoutId() {
        return 0;
    }

    protected Presenter createPresenter() {
        return null;
    }

    /** Before initView. */
    protected void onPrepare() {
    }

    protected void initView() {
    }

    /** When the screen is destroyed. */
    protected void onRelease() {
    }

    /** A presenter's list for requestCode has loaded. */
    public void onItemsLoaded(int requestCode, List models) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so a hidden screen gets no application
        // messages.
        geekApp.addMessageListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only on returning from the stopped state, so onShow never fires on first
        // display.
        onShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        doOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        doOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        geekApp.removeMessageListener(this);
        onHide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so that none reaches a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        onRelease();
        // unbinder is null when no layout was bound; setting it to null afterwards makes unbind
        // run only once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** The screen shows again after it was hidden. */
    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void doOnResume() {
    }

    protected void doOnPause() {
    }

    /** After the screen's result has shown. */
    protected void onResultShown() {
    }

    /** After the screen was left with back. */
    protected void afterBackPressed() {
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
