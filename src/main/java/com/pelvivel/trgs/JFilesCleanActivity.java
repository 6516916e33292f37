/*
 * Junk-file cleaning screen acting as the view for JunkFilesPresenter, which calls showList,
 * showScanning, updateFile and the size methods while it scans. With the junkFilesResult extra it
 * skips scanning and plays the cleaning animation at once; otherwise it loads groups and starts a
 * scan. Tapping optimize passes the adapter's selected files to the presenter and plays the same
 * animation, whose end reveals the result panels, the saved media sizes and the interstitial if
 * one arrived. Ads preloaded in initView are collected later through handleMessage.
 */
package com.pelvivel.trgs;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.TitleBarView;

import java.util.ArrayList;

public class JFilesCleanActivity extends BaseActivity implements View.OnClickListener, JunkFilesView, Animator.AnimatorListener {

    /**
     * Created in showList; refreshAdapter, updateSelection, updateFile, updateFileSize and the
     * optimize click all dereference it, so showList must have run first.
     */
    private JunkFilesAdapter adapter;
    /**
     * Null until a message with id hx reaches handleMessage.
     */
    private InterstitialAd interstitial;

    @BindView(R.id.n7)
    TitleBarView tilteBar;

    @BindView(R.id.l1)
    TextView mScanFilesSize;
    @BindView(R.id.du)
    ExpandableListView mListView;
    @BindView(R.id.ob)
    TextView tvOptimize;
    @BindView(R.id.ok)
    TextView tvScan;
    @BindView(R.id.om)
    TextView tvSelectedSize;
    @BindView(R.id.gt)
    LinearLayout llSelected;
    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.kj)
    RelativeLayout rlContent;
    @BindView(R.id.ge)
    LinearLayout llJunkCleanTop;
    @BindView(R.id.gp)
    LinearLayout llResultFiles;
    @BindView(R.id.nx)
    TextView tvCleaned;
    @BindView(R.id.gr)
    LinearLayout llScaning;
    @BindView(R.id.ov)
    TextView tvVideoSize;
    @BindView(R.id.ns)
    TextView tvAudioSize;
    @BindView(R.id.oe)
    TextView tvPictureSize;
    @BindView(R.id.gs)
    LinearLayout llSelectSize;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gu)
    LinearLayout llSmartClean;

    /**
     * Every use of presenter here casts it to JunkFilesPresenter, so an override must still return
     * that type.
     */
    protected JunkFilesPresenter buildPresenter() {
        return new JunkFilesPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ae;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getString(R.string.df), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();

        // Result mode plays the animation directly and lets onAnimationStart and onAnimationEnd
        // lay out the screen; no scan is started.
        if (getIntent() != null && getIntent().getBooleanExtra("junkFilesResult", false)) {
            lottieAnimationView.setAnimation("jc/data.json");
            lottieAnimationView.setImageAssetsFolder("jc/images/");
            lottieAnimationView.addAnimatorListener(this);
            lottieAnimationView.playAnimation();
        } else {
            ((JunkFilesPresenter) presenter).loadGroups();
            ((JunkFilesPresenter) presenter).startScan();
        }

        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_TRASH_INTERSTITIAL);
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_TRASH_COMPLETED);
    }

    @Override
    public void handleMessage(Message message) {
        // Message ids are resource id constants: hq attaches the completion ad view when the
        // helper has one, hx stores the interstitial for onAnimationEnd.
        if (message.what == R.id.hq) {
            View adView = AdManager2.getInstance().getAdHelper().getAdView(AdConfig.HOME_TRASH_COMPLETED);
            if (adView != null) {
                advertContainer.addView(adView);
            }
        } else if (message.what == R.id.hx) {
            this.interstitial = AdManager2.getInstance().getAdHelper().getAd(AdConfig.HOME_TRASH_INTERSTITIAL);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        showMediaSizes();
    }

    private void showMediaSizes() {
        // These sizes are read again on every resume, so coming back from the video, audio or
        // picture screens shows the stored values, and again when the result shows.
        tvVideoSize.setText(CleanInfoStore.getInstance().getString("videoSize"));
        tvPictureSize.setText(CleanInfoStore.getInstance().getString("imageFolders"));
        tvAudioSize.setText(CleanInfoStore.getInstance().getString("audioSize"));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showList(ArrayList<JunkGroup> groups) {
        // Each call builds a fresh adapter over the given groups, replacing any previous one.
        adapter = new JunkFilesAdapter(this, groups);
        mListView.setGroupIndicator(null);
        mListView.setChildIndicator(null);
        mListView.setAdapter(adapter);

        animateListIn();
    }

    @Override
    public void setGroupExpanded(boolean isExpanded, int position) {
        // isExpanded is the group's current state, so this toggles it: false at position 2 expands
        // group 2, true collapses it.
        if (!isExpanded) {
            mListView.expandGroup(position);
        } else {
            mListView.collapseGroup(position);
        }
    }

    @Override
    public void refreshAdapter() {
        adapter.refresh();
    }

    @Override
    public void updateSelection(int type) {
        // Once bindings are cleared this skips everything, including the adapter update.
        if (llSelected != null) {
            // Type 0 swaps the scanning panel for the selection panel after 50 ms and may reveal
            // the optimize button; every type is then forwarded to the adapter.
            if (type == 0) {
                ThreadUtil.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llSelected.setVisibility(View.VISIBLE);
                        llScaning.setVisibility(View.INVISIBLE);
                    }
                }, 50);

                // The button appears only for a non-empty selected size that is neither OB nor 0B
                // after trimming, e.g. 12.3MB, and animates in only if it was GONE.
                if (!TextUtils.isEmpty(tvSelectedSize.getText().toString()) && !tvSelectedSize.getText().toString().trim().equals("OB") && !tvSelectedSize.getText().toString().trim().equals("0B")) {
                    if (tvOptimize.getVisibility() == View.GONE) {
                        tvOptimize.setVisibility(View.VISIBLE);
                        tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
                    }
                }
            }
            adapter.updateSelection(type);
        }
    }

    @Override
    public void showTotalSize(String size) {
        llSelectSize.setVisibility(View.VISIBLE);
        mScanFilesSize.setText(size);
    }

    @Override
    public void showScanning(ScanInfo scanInfo) {
        // Starting a scan hides the selection panel; updateScanning only refreshes the path text.
        llSelected.setVisibility(View.GONE);
        llScaning.setVisibility(View.VISIBLE);
        tvScan.setText(scanInfo.getScanningText());
    }

    @Override
    public void updateScanning(ScanInfo scanInfo) {
        llScaning.setVisibility(View.VISIBLE);
        tvScan.setText(scanInfo.getScanningPath());
    }

    @Override
    public void updateFileSize(int type, String size) {
        adapter.setGroupSize(type, size);
    }

    @Override
    public void updateFile(JunkFile file) {
        adapter.updateFile(file);
    }

    private void animateListIn() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        // The delay is a fraction of the animation duration, so each list child starts half an
        // animation after the previous one.
        animation.setDelay(0.5f);
        mListView.setLayoutAnimation(animation);
        mListView.scheduleLayoutAnimation();
    }

    @Override
    public void updateSelectedSize(String size, long fileSize) {
        tvSelectedSize.setText(size);
        // fileSize is a long, so the ±1e-6 window matches only zero: 0 with the button visible
        // hides it with a6, 2048 with it GONE shows it with a5, and a negative size changes
        // nothing.
        if (fileSize < 1E-6D && fileSize > -1E-6D && tvOptimize.getVisibility() == View.VISIBLE) {
            tvOptimize.setVisibility(View.GONE);
            tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a6));
        } else if (fileSize > 0L && tvOptimize.getVisibility() == View.GONE) {
            tvOptimize.setVisibility(View.VISIBLE);
            tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // While the animation plays, the back image is disabled and the list content hidden; in
        // result mode the cleaned label is hidden too.
        tilteBar.setmBackImageClickable(false);
        lottieAnimationView.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("junkFilesResult", false)) {
                tvCleaned.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skips the result setup if bindings were cleared before the animation ended.
        if (llJunkCleanTop != null) {
            tilteBar.setmBackImageClickable(true);
            lottieAnimationView.setVisibility(View.GONE);
            try {
                // E.g. a selected size of 12.3MB gives Cleaned 12.3MB; any exception leaves the
                // label as it was and the rest still runs.
                tvCleaned.setText("Cleaned " + tvSelectedSize.getText().toString());
            } catch (Exception e) {

            }
            ((JunkFilesPresenter) presenter).saveMediaSizes();
            showMediaSizes();
            llJunkCleanTop.setVisibility(View.VISIBLE);
            llJunkCleanTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.setVisibility(View.VISIBLE);
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
            llSmartClean.setVisibility(View.VISIBLE);
            if (null != interstitial) {
                interstitial.show();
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
    public void onClick(View view) {
        // The activity is the title bar's back-image listener from initView; only id ba is
        // handled, finishing the screen.
        switch (view.getId()) {
            case R.id.ba:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        afterBackPressed();
    }

    @OnClick({R.id.ob, R.id.ou, R.id.nr, R.id.od, R.id.oo, R.id.nw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ob:
                ((JunkFilesPresenter) presenter).cleanFiles(adapter.getSelectedFiles());
                CleanInfoStore.getInstance().putBoolean("junkFilesIntercal", true);
                lottieAnimationView.setAnimation("jc/data.json");
                lottieAnimationView.setImageAssetsFolder("jc/images/");
                lottieAnimationView.addAnimatorListener(this);
                lottieAnimationView.playAnimation();
                break;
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
                // The smart-clean card is set GONE only in the end callback, after its a6 exit
                // animation has played.
                Animation smartCleanAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
                smartCleanAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(smartCleanAnimation);
                break;
            case R.id.nw:
                openMemoryBooster();
                break;
        }
    }

    private void openMemoryBooster() {
        // When memoryBoosterInterval is false, presenter state becomes 2 and the boost screen
        // opens with the stored app-list flag and memory ratio (defaults false and 0); otherwise
        // the booster result screen opens. Either way this screen finishes.
        if (!CleanInfoStore.getInstance().getBoolean("memoryBoosterInterval", false)) {
            ((JunkFilesPresenter) presenter).updateState(2);
            Intent intent = new Intent(this, GeekMMBoostActivity.class);
            intent.putExtra("isAppInfoList", CleanInfoStore.getInstance().getBoolean("SPisAppInfoList", false));
            intent.putExtra("memoryRatio", CleanInfoStore.getInstance().getInt("SPmemoryRatio", 0));
            openActivity(intent);
            finish();
        } else {
            openActivity(new Intent(this, GeekMMBoosterResultActivity.class));
            finish();
        }
    }

    private void openVideoManager() {
        // Opened without finishing this screen, so returning here passes through onResume.
        openActivity(new Intent(this, GeekVideoManagerActivity.class));
    }

    private void openAudioManager() {
        openActivity(new Intent(this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        openActivity(new Intent(this, PictureManagerActivity.class));
    }
}
