/*
 * Shows the cooling result screen. initView preloads two ad slots, plays a Lottie animation and
 * asks the CoolerResultPresenter to load file sizes. While the animation runs, the back arrow and
 * content are hidden. When it ends they are revealed along with the smart-clean card, and an
 * interstitial is shown if handleMessage has already stored one. handleMessage either adds a
 * native ad view to the container or stores the interstitial, depending on the message id.
 * onResume fills the three media size labels from CleanInfoStore, and the row taps open the video,
 * audio and picture managers.
 */
package com.pelvivel.trgs;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekCCCoolerResultActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener,
        ICoolerResultView {
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.gb)
    LinearLayout llCpuCoolerTop;
    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.fc)
    ImageView ivCooler;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gp)
    LinearLayout llResultFiles;
    @BindView(R.id.ov)
    TextView tvVideoSize;
    @BindView(R.id.ns)
    TextView tvAudioSize;
    @BindView(R.id.oe)
    TextView tvPictureSize;
    /**
     * Stays null until handleMessage receives the hx message; if it is still null when the
     * animation ends, no interstitial is shown.
     */
    private InterstitialAd interstitialAd;
    @BindView(R.id.gu)
    LinearLayout llSmartClean;

    @Override
    protected int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected CoolerResultPresenter newPresenter() {
        return new CoolerResultPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Both ad slots are preloaded before the animation starts, so they can be ready by the
        // time the animation ends.
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_CPU_INTERSTITIAL);
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_CPU_COMPLETED);
        lottieAnimationView.setAnimation("cl/data.json");
        lottieAnimationView.setImageAssetsFolder("cl/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        ((CoolerResultPresenter) presenter).loadFileSizes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time this screen comes back into view, so the labels are re-read
        // after returning from a manager opened from here.
        tvVideoSize.setText(CleanInfoStore.getInstance().getString("videoSize"));
        tvPictureSize.setText(CleanInfoStore.getInstance().getString("imageFolders"));
        tvAudioSize.setText(CleanInfoStore.getInstance().getString("audioSize"));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The back arrow is disabled and the content is hidden while the animation plays;
        // onAnimationEnd turns both back on.
        tilteBar.setmBackImageClickable(false);
        llCpuCoolerTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Unbinding sets this field to null, so the reveal and the ad show are skipped when the
        // animation ends after the views were released.
        if (llCpuCoolerTop != null) {
            tilteBar.setmBackImageClickable(true);

            llCpuCoolerTop.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
            llCpuCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.setVisibility(View.VISIBLE);

            // The file rows use a different entrance animation from the summary's fade-in.
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));

            llSmartClean.setVisibility(View.VISIBLE);

            if (interstitialAd != null) {
                interstitialAd.show();
            }
            onResultShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void handleMessage(Message msg) {
        // Only two message ids are handled, and any other message is ignored. hq adds the native
        // ad view, and hx stores the interstitial for onAnimationEnd.
        if (msg.what == R.id.hq) {
            View nativeView = AdManager2.getInstance().getAdHelper().getAdView(AdConfig.HOME_CPU_COMPLETED);
            // When no native view is ready, getAdView returns null and the container is left
            // empty.
            if (nativeView != null) {
                advertContainer.addView(nativeView);
            }
        } else if (msg.what == R.id.hx) {
            interstitialAd = AdManager2.getInstance().getAdHelper().getAd(AdConfig.HOME_CPU_INTERSTITIAL);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call ends the activity, and a running animation is then cancelled before
        // finish and afterBackPressed.
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        finish();
        afterBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ba) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.ou, R.id.nr, R.id.od, R.id.oo})
    public void onViewClicked(View view) {
        // One handler serves the four bound ids, telling them apart by view id.
        switch (view.getId()) {
            case R.id.ou:
                openVideoManager();
                break;
            case R.id.nr:
                openAudioManager();
                break;
            case R.id.od:
                openPictureManager();
                break;
            case R.id.oo:
                // The card is set to GONE only when the fade-out ends. A view animation does not
                // keep its end state by default, so without this the card would reappear once the
                // animation finished.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.a6);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llSmartClean.startAnimation(anim);
                break;
        }

    }

    private void openVideoManager() {
        openActivity(new Intent(this, GeekVideoManagerActivity.class));
    }

    private void openAudioManager() {
        openActivity(new Intent(this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        openActivity(new Intent(this, PictureManagerActivity.class));
    }
}
