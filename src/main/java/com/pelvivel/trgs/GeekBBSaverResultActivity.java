/*
 * Shows the battery saver result screen. A completion animation plays while the title bar's back
 * button is disabled; then the summary panels, the file-size rows and the smart-clean card fade
 * in, and an interstitial ad is shown if one is ready. Ads are preloaded in initView and picked up
 * in handleMessage, which may run before or after the animation ends; an interstitial that arrives
 * after the end is stored but not shown by this code. The file-size text is reloaded from
 * CleanInfoStore on each onResume, and row taps open other screens, some of which close this one.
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

public class GeekBBSaverResultActivity extends BaseActivity implements Animator.AnimatorListener, BatterySaverResultView {

    @BindView(R.id.n7)
    TitleBarView tilteBar;

    @BindView(R.id.gp)
    LinearLayout llResultFiles;

    @BindView(R.id.g4)
    LinearLayout llBatterySaverTop;

    @BindView(R.id.fc)
    ImageView ivCooler;

    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.ov)
    TextView tvVideoSize;

    @BindView(R.id.ns)
    TextView tvAudioSize;

    @BindView(R.id.oe)
    TextView tvPictureSize;

    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView; // 完成动画

    @BindView(R.id.at)
    LinearLayout advertContainer; // 广告View

    @BindView(R.id.gu)
    LinearLayout llSmartClean; // 智能清理

    /**
     * Null until the interstitial's message arrives; onAnimationEnd shows it only if it was set by
     * then.
     */
    private InterstitialAd interstitialAd;  // 插页广告

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected BatterySaverResultPresenter newPresenter() {
        return new BatterySaverResultPresenter(this);
    }

    @Override
    protected void initView() {

        // 初始化标题栏
        this.tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.g1);
        this.tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        this.tilteBar.refresh();

        // Both ads are requested up front and arrive later through handleMessage.
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_POWER_INTERSTITIAL); // 插页广告
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_POWER_COMPLETED);  // 完成页广告


        ((BatterySaverResultPresenter) this.presenter).loadData();

        // 加载图片和动画
        this.lottieAnimationView.setAnimation("bt/data.json");
        this.lottieAnimationView.setImageAssetsFolder("bt/images/");
        // Registering this activity as the listener ties the reveal of the result panels to the
        // end callback below.
        this.lottieAnimationView.addAnimatorListener(this);
        this.lottieAnimationView.playAnimation();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        this.afterBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored sizes are read on every resume, so returning from a manager screen opened
        // from here shows the current values.
        this.tvVideoSize.setText(CleanInfoStore.getInstance().getString("videoSize"));
        this.tvPictureSize.setText(CleanInfoStore.getInstance().getString("imageFolders"));
        this.tvAudioSize.setText(CleanInfoStore.getInstance().getString("audioSize"));
    }

    @Override
    public void handleMessage(Message message) {
        // The message id tells which ad is ready; the completion ad view is added to
        // advertContainer only if one was returned.
        if (message.what == R.id.hq) {

            View result = AdManager2.getInstance().getAdHelper().getAdView(AdConfig.HOME_POWER_COMPLETED);
            if (result != null) {
                this.advertContainer.addView(result);
            }

        } else if (message.what == R.id.hx) {
            // The ad is only stored here; it is shown at the end of the completion animation if it
            // arrived in time.
            this.interstitialAd = AdManager2.getInstance().getAdHelper().getAd(AdConfig.HOME_POWER_INTERSTITIAL);
        }
    }

    @OnClick({R.id.ou, R.id.nr, R.id.ny, R.id.od, R.id.oo})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ou: // 视频文件
                openVideoManager();
                break;

            case R.id.oo: // 智能清理

                // The card is hidden only in the end callback, so it stays visible while the
                // fade-out plays.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.a6);
                animation.setAnimationListener(new Animation.AnimationListener() {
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

                this.llSmartClean.startAnimation(animation);
                break;

            case R.id.nr: // 音频文件
                openAudioManager();
                break;
            case R.id.ny: // CPU降温
                openCoolerScreen();
                break;
            case R.id.od: // 图片管理器
                openPictureManager();
                break;
        }
    }

    private void openCoolerScreen() {

        // 判断CPU降温是否仍在间隔期内
        boolean isCoolerCache = CleanInfoStore.getInstance().getBoolean("cpuCoolerIntercal", false);
        if (!isCoolerCache) {
            ((BatterySaverResultPresenter) this.presenter).saveUsage(3);
            Intent intent = new Intent(this, GeekCCCoolerActivity.class);
            // The list mode flag is passed on from CleanInfoStore, with a default of false.
            intent.putExtra("isAppInfoList", CleanInfoStore.getInstance().getBoolean("SPisAppInfoList", false));
            this.openActivity(intent);
            this.finish();
        } else {
            this.openActivity(new Intent(this, GeekCCCoolerResultActivity.class));
            // Both cooler paths close this screen, while the file manager screens open on top of
            // it.
            this.finish();
        }
    }

    private void openVideoManager() {
        this.openActivity(new Intent(this, GeekVideoManagerActivity.class));
    }

    private void openAudioManager() {
        this.openActivity(new Intent(this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        this.openActivity(new Intent(this, PictureManagerActivity.class));
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Back through the title bar is blocked while the completion animation plays;
        // onAnimationEnd enables it again.
        this.tilteBar.setmBackImageClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // llBatterySaverTop is null once the bindings are cleared, so a late end callback does
        // nothing.
        if (this.llBatterySaverTop != null) {

            this.tilteBar.setmBackImageClickable(true);
            this.lottieAnimationView.setVisibility(View.GONE);
            this.llBatterySaverTop.setVisibility(View.VISIBLE);
            this.llResultFiles.setVisibility(View.VISIBLE);

            // 加载显示动画
            this.llBatterySaverTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            this.llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
            this.llSmartClean.setVisibility(View.VISIBLE);
            if (this.interstitialAd != null) {
                this.interstitialAd.show();
            }

            // onResultShown runs after the panels are visible and after any stored interstitial
            // has been shown.
            this.onResultShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
