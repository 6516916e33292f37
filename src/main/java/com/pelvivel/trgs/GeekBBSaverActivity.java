/*
 * Runs a battery saver screen in stages, each started by an animation callback. When
 * onBatteryLevelChanged arrives, batteryStateScan plays a scan and the level-based status text
 * fades in on tvBatteryMessage. When that fade ends, and 600 ms later, the battery panel is
 * swapped for the list area and the presenter is asked to scan. Results come in through
 * showJunkList or showAppList, which fill whichever list and adapter initView picked from
 * presenter.isAppInfoList(), so that answer must not change while the screen is open. Selection
 * changes show or hide the optimize button, and a tap on it hands over to
 * GeekBBSaverResultActivity and closes this screen.
 */
package com.pelvivel.trgs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.BatteryStateView;
import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class GeekBBSaverActivity extends BaseActivity implements Animation.AnimationListener, BatterySaverView
{

    @BindView(R.id.bd)
    BatteryStateView batteryStateScan; // 电池随机扫描效果

    @BindView(R.id.n7)
    TitleBarView tilteBar; // 标题

    @BindView(R.id.nu)
    TextView tvBatteryMessage; // 电池优化显示的内容

    @BindView(R.id.e3)
    FrameLayout flBatteryView; // 电池优化显示的背景

    @BindView(R.id.nv)
    TextView tvBatteryRotia; // 电池百分比

    @BindView(R.id.nt)
    TextView tvBattery; // 电池状态文字显示

    @BindView(R.id.g5)
    LinearLayout llBatteryTop; // 扫描完成后

    @BindView(R.id.h3)
    RecyclerView mRecycView; // 列表

    @BindView(R.id.mc)
    StickyHeaderLayout stickyHeaderLayout; // 分组列表

    @BindView(R.id.ob)
    TextView tvOptimize; // 优化按钮

    @BindView(R.id.jv)
    ProgressWheel pbJunk; // 进度

    /**
     * Backing list for CoolerItemAdapter; it is created only when isAppInfoList() is false in
     * initView and stays null otherwise.
     */
    private ArrayList<AppInfo2> appItems;

    /**
     * Backing list for CoolerAppAdapter; it is created only in the isAppInfoList() branch, so
     * showJunkList and the size read in onViewClicked depend on that mode.
     */
    private ArrayList<MemoryItem> junkItems;

    private CoolerItemAdapter appAdapter;

    private CoolerAppAdapter junkAdapter;

    private Animation showAnimation;

    private Animation hideAnimation;

    /**
     * Loaded fresh each time a scan animation ends; onAnimationEnd compares against this reference
     * to pick out the status-text fade.
     */
    private Animation batteryAnimation;

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.a8;
    }

    protected BatterySaverPresenter newPresenter()
    {
        return new BatterySaverPresenter(this);
    }

    @Override
    protected void initView()
    {

        // 初始化标题栏
        this.tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.g1);
        this.tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        this.tilteBar.refresh();

        // 初始化动画
        this.showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        this.hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        this.mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // Only one of the two list and adapter pairs is built and the other fields stay null, so
        // later callbacks must match the mode chosen here.
        if (((BatterySaverPresenter) this.presenter).isAppInfoList()) {
            junkItems = new ArrayList<>();
            this.junkAdapter = new CoolerAppAdapter(this, this.junkItems, this.getResources().getString(R.string.ao));
            this.mRecycView.setAdapter(this.junkAdapter);
        } else {
            this.appItems = new ArrayList<>();
            this.appAdapter = new CoolerItemAdapter(this, this.appItems, this.getResources().getString(R.string.ao));
            this.mRecycView.setAdapter(this.appAdapter);
        }

    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Bound views are set to null when the bindings are cleared, so the scan is stopped only
        // while the view still exists.
        if (this.batteryStateScan != null) {
            this.batteryStateScan.stopScan();
        }
    }

    @Override
    protected Presenter createPresenter()
    {
        return newPresenter();
    }

    @Override
    public void onBatteryLevelChanged(final int level)
    {
        // 扫描结束后按电量是否小于21显示不同的文字
        this.batteryStateScan.startScan(level, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator){
                super.onAnimationEnd(animator);
                // Threshold case: a level of 20 gets the first message and 21 or more gets the
                // second, and the same text goes to both labels.
                if (level < 21) {
                    GeekBBSaverActivity.this.tvBatteryMessage.setText(GeekBBSaverActivity.this.getResources().getString(R.string.eg));
                    GeekBBSaverActivity.this.tvBattery.setText(GeekBBSaverActivity.this.getResources().getString(R.string.eg));
                } else {
                    GeekBBSaverActivity.this.tvBatteryMessage.setText(GeekBBSaverActivity.this.getResources().getString(R.string.eh));
                    GeekBBSaverActivity.this.tvBattery.setText(GeekBBSaverActivity.this.getResources().getString(R.string.eh));
                }
                // The listener is this activity, so the end of this fade arrives in onAnimationEnd
                // below, which starts the list scan.
                GeekBBSaverActivity.this.batteryAnimation = AnimationUtils.loadAnimation(GeekBBSaverActivity.this, R.anim.a5);
                GeekBBSaverActivity.this.batteryAnimation.setAnimationListener(GeekBBSaverActivity.this);
                GeekBBSaverActivity.this.tvBatteryMessage.startAnimation(GeekBBSaverActivity.this.batteryAnimation);
            }
        });
        // 电池页面显示
        this.tvBatteryRotia.setText(level + "");
    }

    private void startLayoutAnimation()
    {
        this.mRecycView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.a1));
        // The layout animation runs on the next layout pass, so the rows just added animate in.
        this.mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void showJunkList(List<MemoryItem> list)
    {
        this.pbJunk.setVisibility(View.GONE);
        // Precondition: valid only in the isAppInfoList() mode, because junkItems and junkAdapter
        // exist only then. Entries are cleared and re-added into the list the adapter already
        // holds, so the adapter keeps the same reference.
        this.junkItems.clear();
        this.junkItems.addAll(list);
        this.junkAdapter.setLoaded(true);
        this.startLayoutAnimation();
        this.tvOptimize.setVisibility(View.VISIBLE);
        this.tvOptimize.startAnimation(showAnimation);
    }

    @Override
    public void showAppList(ArrayList<AppInfo2> list)
    {
        this.pbJunk.setVisibility(View.GONE);
        // Counterpart of showJunkList for the other mode; appItems and appAdapter exist only when
        // isAppInfoList() was false.
        this.appItems.clear();
        this.appItems.addAll(list);
        this.appAdapter.setLoaded(true);
        this.startLayoutAnimation();
        this.tvOptimize.setVisibility(View.VISIBLE);
        this.tvOptimize.startAnimation(showAnimation);
    }

    @Override
    public void updateOptimizeButton(CoolerState coolerState)
    {
        // tvOptimize 显示
        if (coolerState.isSelected() && this.tvOptimize.getVisibility() == View.GONE || coolerState.isPartlySelected() && this.tvOptimize.getVisibility() == View.GONE) {
            this.tvOptimize.setVisibility(View.VISIBLE);
            this.tvOptimize.startAnimation(showAnimation);
        } else {
            // tvOptimize 隐藏
            if (!coolerState.isSelected() && !coolerState.isPartlySelected() && this.tvOptimize.getVisibility() == View.VISIBLE) {
                this.tvOptimize.startAnimation(hideAnimation);
                this.tvOptimize.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ob})
    public void onViewClicked()
    {

        // Taps are ignored while the button is hidden.
        if (this.tvOptimize.getVisibility() == View.GONE) {
            return;
        }

        ((BatterySaverPresenter) this.presenter).stopChecked();
        Intent intent = new Intent(this, GeekBBSaverResultActivity.class);
        if (((BatterySaverPresenter) this.presenter).isAppInfoList()) {
            // The selected size comes from junkAdapter, which exists only in this mode; the other
            // mode sends only the flag.
            intent.putExtra("selectMemorySize", this.junkAdapter.getSelectedSize());
        }
        intent.putExtra("isAppInfoList", ((BatterySaverPresenter) this.presenter).isAppInfoList());
        this.openActivity(intent);
        // This screen is finished, so Back from the result screen does not return here.
        this.finish();
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(final Animation animation)
    {
        ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run()
            {
                // tvBatteryMessage is null once the bindings are cleared, so a delayed run that
                // outlives the screen does nothing. The identity check limits the panel swap and
                // the scan to the end of batteryAnimation.
                if (tvBatteryMessage != null && animation == batteryAnimation) {
                    GeekBBSaverActivity.this.pbJunk.setVisibility(View.VISIBLE);
                    GeekBBSaverActivity.this.tvBatteryMessage.setVisibility(View.GONE);
                    GeekBBSaverActivity.this.flBatteryView.setVisibility(View.GONE);
                    GeekBBSaverActivity.this.llBatteryTop.setVisibility(View.VISIBLE);
                    GeekBBSaverActivity.this.stickyHeaderLayout.setVisibility(View.VISIBLE);
                    ((BatterySaverPresenter) GeekBBSaverActivity.this.presenter).startScan(); // 扫描列表
                }
            }
        }, 600L);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
