/*
 * Shows whatever ad view the latest sticky ViewEvent carries inside a FrameLayout that the
 * fragment owns.
 */
package com.pelvivel.trgs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen's second page: the card ad's view, when there is one.
 */
public class RoundAdFragment extends Fragment {
    private FrameLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // Registers after the container exists, because a sticky event may be delivered during
        // register itself. Unregistering in onDestroyView ties the subscription to the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return container;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onAdView(ViewEvent event) {
        // A view can have only one parent, so it is detached from any earlier container before
        // addView, which would otherwise throw.
        if (event.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) event.view.getParent()).removeView(event.view);
        }
        // Clears any earlier ad so only the latest one is shown.
        container.removeAllViews();
        container.addView(event.view);
    }
}
