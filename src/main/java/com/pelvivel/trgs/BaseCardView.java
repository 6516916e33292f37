/*
 * Base for vertical card views that all get the CardModel singleton as their model and handle
 * integer-coded messages through a Handler. The handler holds the view only through a
 * WeakReference, so queued messages do not keep a dropped view reachable. Subclasses react by
 * overriding onMessage. sendMessage and removeMessage create the handler on first use.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public abstract class BaseCardView<A extends CardModel> extends LinearLayout {
    public static final String TAG = "Mh";
    protected A model;
    private WeakHandler handler;

    public BaseCardView(Context context) {
        super(context);
        initModel();
    }

    private void initModel() {
        // In the layout editor no model is fetched, so model stays null there.
        if (isInEditMode()) {
            return;
        }

        setOrientation(LinearLayout.VERTICAL);
        // The unchecked cast is not checked at runtime. If the shared instance is not really an A,
        // the ClassCastException appears later, where model is used as an A.
        model = (A) CardModel.getInstance();
    }

    public void onMessage(Message msg) {
    }

    public void sendMessage(int msg) {
        if (handler == null) {
            handler = new WeakHandler(this);
        }

        handler.sendEmptyMessage(msg);
    }

    public void sendMessageDelayed(int msg, long ms) {
        // removeMessage creates the handler when needed, so handler is non-null on the next line.
        // It also drops an earlier pending copy, so only the newest delay for this id stays
        // queued.
        removeMessage(msg);
        handler.sendEmptyMessageDelayed(msg, ms);
    }

    public void removeMessage(int msg) {
        if (handler == null) {
            handler = new WeakHandler(this);
        }

        handler.removeMessages(msg);
    }

    static class WeakHandler extends Handler {
        private final WeakReference<BaseCardView> ref;

        public WeakHandler(BaseCardView view) {
            ref = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseCardView view = ref.get();
            // If the view has been collected, the message is dropped.
            if (view != null) {
                view.onMessage(msg);
            }
        }
    }
}
