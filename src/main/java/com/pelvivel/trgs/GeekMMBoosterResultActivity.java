/*
 * Shows the outcome of a boost. A Lottie animation plays first, and when it ends the
 * released-memory header, the file-size rows and the smart clean panel appear. The presenter's
 * loadData leads to setReleasedSize or setReleasedText. handleMessage either adds an ad view or
 * stores an interstitial, which is shown when the animation ends. The video, audio and picture
 * sizes are read from CleanInfoStore on every resume, and clicks open the matching manager screens
 * or the battery saver flow.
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
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekMMBoosterResultActivity extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener,
        BoosterResultView {

    @BindView(com.pelvivel.cleaner.francis.cony.R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.n7)
    TitleBarView tilteBar;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.oj)
    TextView tvReleased;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.gj)
    LinearLayout llMemoryBoosterTop;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.gp)
    LinearLayout llResultFiles;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.go)
    LinearLayout llReleased;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.fb)
    ImageView ivBoosterTop;

    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;


    @BindView(com.pelvivel.cleaner.francis.cony.R.id.ov)
    TextView tvVideoSize;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.ns)
    TextView tvAudioSize;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.oe)
    TextView tvPictureSize;


    /**
     * Null until handleMessage receives the hx message; onAnimationEnd shows it only if it has
     * arrived by then.
     */
    private InterstitialAd interstitialAd;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.at)
    LinearLayout advertContainer;

    /**
     * Smart clean
     */
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.gu)
    LinearLayout llSmartClean;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    protected BoosterResultPresenter buildPresenter() {
        return new BoosterResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return com.pelvivel.cleaner.francis.cony.R.layout.ah;
    }

    @Override
    protected void initView() {

        tilteBar.setmTitleDrawer(getResources().getString(com.pelvivel.cleaner.francis.cony.R.string.dj), com.pelvivel.cleaner.francis.cony.R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        //boost animation
        lottieAnimationView.setAnimation("mm/data.json");
        lottieAnimationView.setImageAssetsFolder("mm/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();

        ((BoosterResultPresenter) presenter).loadData();
        //preload ads
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_BOOST_INTERSTITIAL);
        // Preloading starts here; handleMessage later picks up the ad view and the interstitial
        // for these same slots.
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_BOOST_COMPLETED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume rather than initView, so the values are read again when the manager
        // screens opened from here return. The picture size comes from the "imageFolders" key.
        tvVideoSize.setText(CleanInfoStore.getInstance().getString("videoSize"));
        tvPictureSize.setText(CleanInfoStore.getInstance().getString("imageFolders"));
        tvAudioSize.setText(CleanInfoStore.getInstance().getString("audioSize"));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // While the animation runs, the title bar back image cannot be clicked and the result
        // sections are hidden, so they can animate in at the end.
        tilteBar.setmBackImageClickable(false);
        llMemoryBoosterTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view binding's unbind nulls this field, so the check skips the UI changes if the
        // animation ends after the bindings are cleared.
        if (llMemoryBoosterTop != null) {
            tilteBar.setmBackImageClickable(true);
            lottieAnimationView.setVisibility(View.GONE);
            llMemoryBoosterTop.setVisibility(View.VISIBLE);
            llMemoryBoosterTop.startAnimation(AnimationUtils.loadAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.a5));
            llResultFiles.setVisibility(View.VISIBLE);
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.a7));
            // llSmartClean appears with no animation; a click on id oo later animates it out and
            // hides it.
            llSmartClean.setVisibility(View.VISIBLE);
            //show interstitial ad if loaded
            if (interstitialAd != null) {
                // An interstitial that loads after this point is not shown by this method.
                interstitialAd.show();
            }
            onResultShown();
        }
    }

    /**
     * handle ad load messages
     *
     * @param message message
     */
    @Override
    public void handleMessage(Message message) {
        // The message ids reuse resource ids: hq adds the ready ad view to advertContainer, and hx
        // stores the interstitial. Any other what value is ignored.
        if (message.what == com.pelvivel.cleaner.francis.cony.R.id.hq) {
            View view = AdManager2.getInstance().getAdHelper().getAdView(AdConfig.HOME_BOOST_COMPLETED);
            if (view != null) {
                advertContainer.addView(view);
            }
        } else if (message.what == com.pelvivel.cleaner.francis.cony.R.id.hx) {
            //interstitialAd
            interstitialAd = AdManager2.getInstance().getAdHelper().getAd(AdConfig.HOME_BOOST_INTERSTITIAL);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If back is pressed while the animation is still playing, it is cancelled before the
        // activity finishes.
        if(lottieAnimationView.isAnimating()){
            lottieAnimationView.cancelAnimation();
        }
        finish();
        afterBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.pelvivel.cleaner.francis.cony.R.id.ba) {
            finish();
        }
    }

    @Override
    public void setReleasedSize(double size) {
        // Treats any value within one millionth of zero as zero and hides the row. Example: 3.5
        // shows "3.5MB", while 0.0000001 hides llReleased.
        if (size < 1.0E-6 && size > -1.0E-6) {
            llReleased.setVisibility(View.GONE);
        } else {
            llReleased.setVisibility(View.VISIBLE);
            tvReleased.setText(size + "MB");
        }
    }

    @Override
    public void setReleasedText(String str) {
        // Unlike setReleasedSize, this always shows the row, using the text as given with no MB
        // suffix.
        llReleased.setVisibility(View.VISIBLE);
        tvReleased.setText(str);
    }

    @OnClick({com.pelvivel.cleaner.francis.cony.R.id.ou, com.pelvivel.cleaner.francis.cony.R.id.nr, com.pelvivel.cleaner.francis.cony.R.id.od, com.pelvivel.cleaner.francis.cony.R.id.nt,com.pelvivel.cleaner.francis.cony.R.id.oo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // llSmartClean is set to GONE only in the end callback, so the view stays in the
            // layout while the a6 animation plays.
            case com.pelvivel.cleaner.francis.cony.R.id.oo:
                Animation animation = AnimationUtils.loadAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.a6);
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
                llSmartClean.startAnimation(animation);
                break;
            case com.pelvivel.cleaner.francis.cony.R.id.nt:
                openBatterySaver();
                break;
            case com.pelvivel.cleaner.francis.cony.R.id.ou:
                openVideoManager();
                break;
            case com.pelvivel.cleaner.francis.cony.R.id.nr:
                openAudioManager();
                break;
            case com.pelvivel.cleaner.francis.cony.R.id.od:
                openPictureManager();
                break;

        }
    }

    /**
     * open battery saver activity
     */
    private void openBatterySaver(){
        // The stored batterySaverIntercal flag picks the route. When it is false, initIntercal(4)
        // runs and the battery saver screen opens with the stored SPisAppInfoList value as its
        // mode. When it is true, that screen's result screen opens directly. Both routes finish
        // this activity.
        if (!CleanInfoStore.getInstance().getBoolean("batterySaverIntercal", false)) {
            //init Intercal
            ((BoosterResultPresenter) presenter).initIntercal(4);
            Intent batterySaverIntent = new Intent(this, GeekBBSaverActivity.class);
            batterySaverIntent.putExtra("isAppInfoList",CleanInfoStore.getInstance().getBoolean("SPisAppInfoList",false));
            openActivity(batterySaverIntent);
            finish();
        }else{
            //go to result activity
            openActivity(new Intent(this, GeekBBSaverResultActivity.class));
            finish();
        }
    }

    /**
     * open video manager detail activity
     */
    private void openVideoManager() {
        // Unlike the battery saver route, this does not finish the activity, so it is still there
        // when the manager screen closes.
        openActivity(new Intent(this, GeekVideoManagerActivity.class));
    }

    /**
     * open audio manager detail activity
     */
    private void openAudioManager() {
        openActivity(new Intent(this, AudioManagerActivity.class));
    }

    /**
     * open picture manager detail activity
     */
    private void openPictureManager() {
        openActivity(new Intent(this, PictureManagerActivity.class));
    }

    @Override
    public Activity getActivity() {
        // Lets code that holds only the BoosterResultView interface reach the Activity.
        return this;

    }
}
