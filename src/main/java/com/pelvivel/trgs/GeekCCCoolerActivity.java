/*
 * Runs the cooler scan screen. A Lottie intro plays first, and when it ends the screen reveals the
 * list area, shows a progress wheel and asks the CoolerPresenter to start scanning. The
 * presenter's isCpuMode, read once in initView, decides whether a memory list or an app list is
 * built. The ICoolerView methods then fill that list, hide the wheel, update the temperature and
 * show or hide the action button. Tapping the action button stops checking, opens
 * GeekCCCoolerResultActivity with the mode and, in CPU mode, the selected size, then closes this
 * screen.
 */
package com.pelvivel.trgs;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class GeekCCCoolerActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener,
        ICoolerView {
    @BindView(R.id.ce)
    TextView coolerDown;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.o0)
    TextView tvCoolerRotia;
    /**
     * Loaded once in initView and reused each time the action button fades in or out.
     */
    private Animation fadein;
    private Animation fadeout;
    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.cg)
    TextView cpucoolScanNotification;
    @BindView(R.id.g_)
    LinearLayout llCoolerTop;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
    @BindView(R.id.mc)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    /**
     * Only one list/adapter pair is created, chosen by mode in initView; the pair for the other
     * mode stays null.
     */
    private List<MemoryItem> memoryItems;
    private ArrayList<AppInfo2> appItems;
    private CoolerAppAdapter memoryAdapter;
    private CoolerItemAdapter appAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this, and every later use casts presenter to CoolerPresenter, so an
     * override must still return a CoolerPresenter.
     */
    protected CoolerPresenter newPresenter() {
        return new CoolerPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        fadein = AnimationUtils.loadAnimation(this, R.anim.a5);
        fadeout = AnimationUtils.loadAnimation(this, R.anim.a6);
        lottieAnimationView.setAnimation("cs/data.json");
        lottieAnimationView.setImageAssetsFolder("cs/images/");
        // The listener is added before playback starts so that onAnimationEnd is sure to trigger
        // the scan.
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();

        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // In CPU mode appItems and appAdapter stay null, so only showCpuItems may be called; in
        // the other mode only showAppItems may be called.
        if (((CoolerPresenter) presenter).isCpuMode()) {
            memoryItems = new ArrayList<>();
            memoryAdapter = new CoolerAppAdapter(this, memoryItems, getResources().getString(R.string.ci));
            mRecycView.setAdapter(memoryAdapter);
        } else {
            appItems = new ArrayList<>();
            appAdapter = new CoolerItemAdapter(this, appItems, getResources().getString(R.string.ci));
            mRecycView.setAdapter(appAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Only clicks from the view with id ba are handled here; a running intro is cancelled
        // before the activity finishes.
        if (view.getId() == R.id.ba) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity first; a still-running intro is then
        // cancelled.
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void showCpuItems(List<MemoryItem> items) {
        pbJunk.setVisibility(View.GONE);
        // The adapter was built on this same list object, so the list is refilled in place instead
        // of replaced.
        memoryItems.clear();
        memoryItems.addAll(items);
        memoryAdapter.setLoaded(true);
        scheduleListAnimation();
        // The action button appears as soon as results arrive, whatever the current selection.
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadein);
    }

    @Override
    public void showAppItems(ArrayList<AppInfo2> items) {
        pbJunk.setVisibility(View.GONE);
        appItems.clear();
        appItems.addAll(items);
        appAdapter.setLoaded(true);
        scheduleListAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadein);
    }

    private void scheduleListAnimation() {
        // The layout animation is loaded and scheduled again on each call, so the rows animate in
        // on the next layout pass after each refill.
        mRecycView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.a1));
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void updateCoolerState(CoolerState coolerState) {
        // The button is shown only when something is fully or partly selected and it is GONE. It
        // fades out only when nothing is selected and it is VISIBLE. For example, partly selected
        // with the button GONE shows it. Already visible and selected does nothing, so the fade-in
        // does not restart.
        if ((coolerState.isSelected() && coolerDown.getVisibility() == View.GONE) ||
                (coolerState.isPartlySelected() && coolerDown.getVisibility() == View.GONE)) {
            coolerDown.setVisibility(View.VISIBLE);
            coolerDown.startAnimation(fadein);
        } else if (!coolerState.isSelected() && !coolerState.isPartlySelected()) {
            if (coolerDown.getVisibility() == View.VISIBLE) {
                coolerDown.startAnimation(fadeout);
                coolerDown.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTemperature(double temperature) {
        // String concatenation uses Double.toString, so 36.5 is shown as "36.5" and 40 as "40.0".
        tvCoolerRotia.setText(temperature + "");
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Unbinding sets this field to null. The check skips all UI work and the scan when the
        // intro ends after the views were released.
        if (cpucoolScanNotification != null) {
            // The wheel is shown before the scan starts; showCpuItems and showAppItems hide it
            // again.
            pbJunk.setVisibility(View.VISIBLE);
            ((CoolerPresenter) presenter).startScan();
            cpucoolScanNotification.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            llCoolerTop.setVisibility(View.VISIBLE);
            // A fresh fade-in is loaded here instead of sharing fadein, which the action button
            // uses.
            llCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            stickyHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.ce)
    public void onViewClicked() {
        // While the button is GONE, clicks are ignored, so nothing is left unless something has
        // been loaded or selected.
        if (coolerDown.getVisibility() == View.GONE) {
            return;
        }
        ((CoolerPresenter) presenter).stopChecked();
        Intent intent = new Intent(this, GeekCCCoolerResultActivity.class);
        if (((CoolerPresenter) presenter).isCpuMode()) {
            // Only CPU mode has a memoryAdapter, so the selected size is sent only in that mode.
            intent.putExtra("selectMemorySize", memoryAdapter.getSelectedSize());
        }
        // The extra is true exactly in CPU mode.
        intent.putExtra("isAppInfoList", ((CoolerPresenter) presenter).isCpuMode());
        openActivity(intent);
        // Finishing here means Back from the result screen does not return to this scan.
        finish();
    }
}
