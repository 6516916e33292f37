/*
 * Shows a list of either memory items or installed apps, filled in by a BoosterPresenter through
 * the BoosterView callbacks. From the list, the user can go on to the boost result screen or the
 * cooler screen. initView asks the presenter's isAppInfoList() which mode to use, creates the
 * matching empty list and adapter, then calls loadData. The showMemoryResult or showInstallResult
 * callback later fills that same list in place. The tvBooster view is shown or hidden as the
 * selection changes, and a click on it goes ahead only while it is visible.
 */
package com.pelvivel.trgs;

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

import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class GeekMMBoostActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener,
        BoosterView{

    @BindView(com.pelvivel.cleaner.francis.cony.R.id.n7)
    TitleBarView tilteBar;

    @BindView(com.pelvivel.cleaner.francis.cony.R.id.h3)
    RecyclerView mRecycView;

    /**
     * Only one adapter and its list are created, chosen in initView; the other pair stays null.
     */
    private CoolerAppAdapter memoryAdapter;
    private CoolerItemAdapter appInfoAdapter;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Returns the concrete type; the rest of the class casts presenter back to BoosterPresenter.
     */
    protected BoosterPresenter buildPresenter() {
        return new BoosterPresenter(this);
    }

    @BindView(com.pelvivel.cleaner.francis.cony.R.id.o8)
    TextView tvMemoryRotia;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.o9)
    TextView tvMemorySize;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.ol)
    TextView tvSelectMemorySize;

    /**
     * A new instance is loaded on each startRotiaAnimation call; onAnimationEnd compares against
     * this field by identity.
     */
    private Animation rotiaAnimation;
    private Animation memorySizeAnimation;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.gl)
    LinearLayout llMemorySizeLayout;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.gk)
    LinearLayout llMemoryRotiaLayout;

    @BindView(com.pelvivel.cleaner.francis.cony.R.id.bj)
    TextView tvBooster;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.ny)
    TextView tvCoolDown;
    @BindView(com.pelvivel.cleaner.francis.cony.R.id.jv)
    ProgressWheel pbJunk;
    /**
     * Loaded in initView; updateBoosterVisibility treats a null show animation as initView not
     * having run yet.
     */
    private Animation boosterShowAnimation;
    private Animation boosterHideAnimation;

    //installed apps
    private ArrayList<AppInfo2> appInfoList;
    //memory
    private List<MemoryItem> memoryList;


    @Override
    protected int getLayoutId() {
        return com.pelvivel.cleaner.francis.cony.R.layout.ag;
    }


    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(com.pelvivel.cleaner.francis.cony.R.string.dj), com.pelvivel.cleaner.francis.cony.R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();

        boosterShowAnimation = AnimationUtils.loadAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.a5);
        boosterHideAnimation = AnimationUtils.loadAnimation(this,com.pelvivel.cleaner.francis.cony.R.anim.a6);

        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // When true, rows are MemoryItem through CoolerAppAdapter, otherwise AppInfo2 through
        // CoolerItemAdapter. The adapter keeps this list reference, so results are later copied
        // into it rather than replacing it.
        if(((BoosterPresenter) presenter).isAppInfoList()){
            memoryList = new ArrayList<>();
            memoryAdapter = new CoolerAppAdapter(this, memoryList);
            mRecycView.setAdapter(memoryAdapter);
        }else{
            appInfoList = new ArrayList<>();
            appInfoAdapter = new CoolerItemAdapter(this, appInfoList);
            mRecycView.setAdapter(appInfoAdapter);
        }
        ((BoosterPresenter) presenter).loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.pelvivel.cleaner.francis.cony.R.id.ba) {
            finish();
        }
    }

    /**
     * when update list view, playing layout animation
     */
    private void playLayoutAnimation(){
        // The layout animation is set again before scheduling it, so each new result set plays it
        // on the next layout pass.
        mRecycView.setLayoutAnimation(AnimationUtils
                .loadLayoutAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.a1));
        mRecycView.scheduleLayoutAnimation();
    }
    /**
     * show memory info
     *
     * @param memoryList memoryList
     * @param totalSize  totalSize
     */
    @Override
    public void showMemoryResult(List<MemoryItem> memoryList, double totalSize) {
        //hide ProgressWheel
        pbJunk.setVisibility(View.GONE);
        // memoryList exists only when isAppInfoList() was true in initView, so this callback
        // belongs to that mode. Its contents are replaced in place because memoryAdapter holds
        // this same list.
        this.memoryList.clear();
        this.memoryList.addAll(memoryList);
        memoryAdapter.setLoaded(true);
        playLayoutAnimation();
        // The raw double is shown through string concatenation with no rounding: 512.0 shows as
        // "512.0".
        tvMemorySize.setText(totalSize + "");
    }

    @Override
    public void setMemoryRotiaText(String text) {
        tvMemoryRotia.setText(text);
    }

    /**
     * memory Animation
     */
    @Override
    public void startRotiaAnimation() {
        rotiaAnimation = AnimationUtils.loadAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.ag);
        rotiaAnimation.setAnimationListener(this);
        tvMemoryRotia.startAnimation(rotiaAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Other animations that report to this listener are ignored; only the end of the rotia
        // animation swaps the rotia layout for the size layout and starts the size layout's
        // entrance animation.
        if (animation == rotiaAnimation) {
            llMemoryRotiaLayout.setVisibility(View.GONE);
            llMemorySizeLayout.setVisibility(View.VISIBLE);
            memorySizeAnimation = AnimationUtils.loadAnimation(this, com.pelvivel.cleaner.francis.cony.R.anim.ah);
            llMemorySizeLayout.startAnimation(memorySizeAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void setSelectMemorySize(String formatSize) {
        tvSelectMemorySize.setText(formatSize);
    }

    /**
     * update boost info on activity
     *
     * @param state Booster state
     */

    @Override
    public void updateBoosterVisibility(CoolerState state) {
        // Skips calls that arrive before initView has loaded the animations.
        if (boosterShowAnimation == null) {
            return;
        }
        //show
        if (state.isSelected() && tvBooster.getVisibility() == View.GONE
                || state.isPartlySelected() && tvBooster.getVisibility() == View.GONE) {
            // Shows the view only on the change from GONE, so repeated selection updates do not
            // restart the animation. Example: the first selected state while GONE plays the show
            // animation; a second selected state finds it VISIBLE and does nothing.
            tvBooster.setVisibility(View.VISIBLE);
            tvBooster.startAnimation(boosterShowAnimation);
        } else if (!state.isSelected() && !state.isPartlySelected() && tvBooster.getVisibility() == View.VISIBLE) {
            tvBooster.startAnimation(boosterHideAnimation);
            tvBooster.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInstallResult(ArrayList<AppInfo2> appInfoList, double totalSize) {
        pbJunk.setVisibility(View.GONE);
        // Same as showMemoryResult for the other mode: appInfoList exists only when
        // isAppInfoList() was false.
        this.appInfoList.clear();
        this.appInfoList.addAll(appInfoList);
        appInfoAdapter.setLoaded(true);
        playLayoutAnimation();
        tvMemorySize.setText(totalSize + "");
    }

    @OnClick({com.pelvivel.cleaner.francis.cony.R.id.bj, com.pelvivel.cleaner.francis.cony.R.id.ny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pelvivel.cleaner.francis.cony.R.id.bj:
                openBoosterResult();
                break;
            case com.pelvivel.cleaner.francis.cony.R.id.ny:
                openCoolerActivity();
                break;
        }
    }

    /**
     * Open Booster Result Activity
     */
    private void openBoosterResult() {
        // A click on the hidden booster view is ignored; the view becomes visible only through
        // updateBoosterVisibility.
        if(tvBooster.getVisibility() == View.GONE){
            return;
        }
        ((BoosterPresenter) presenter).stopChecked();
        Intent intent = new Intent(this, GeekMMBoosterResultActivity.class);
        // Memory mode sends the adapter's selected size under selectMemorySize; the other mode
        // sends the displayed tvSelectMemorySize text under selectInstallMemorySize. The mode flag
        // itself is sent in both cases.
        if(((BoosterPresenter) presenter).isAppInfoList()){
            intent.putExtra("selectMemorySize",memoryAdapter.getSelectedSize());
        }else{
            intent.putExtra("selectInstallMemorySize",tvSelectMemorySize.getText().toString());
        }
        intent.putExtra("isAppInfoList",((BoosterPresenter) presenter).isAppInfoList());
        openActivity(intent);
        finish();
    }

    /**
     * Open Cooler Activity
     */
    private void openCoolerActivity() {
        openActivity(new Intent(this, GeekCCCoolerActivity.class));
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
