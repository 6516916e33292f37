/*
 * Home screen: a two-page ViewPager, a side drawer whose slide scales and shifts the main content,
 * and buttons that open the cleaning and manager screens. A MainPresenter is created through
 * createPresenter, initialized in initView and asked on every onStart to refresh memory, storage
 * and the app list. Results come back through the ActivityCallback methods, which store values in
 * CleanInfoStore and post sticky EventBus events for other components. The memoryRatio and
 * appInfoList values gathered there are passed as extras when the boost, cooler and battery
 * screens open. Leaving needs two back presses within two seconds.
 */
package com.pelvivel.trgs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity
        implements DrawerLayout.DrawerListener, ActivityCallback {
    /**
     * These fields are assigned by MainActivity_ViewBinding from the layout ids named in the
     * annotations.
     */
    @BindView(R.id.h2)
    ViewPager mViewPager;
    @BindView(R.id.gg)
    LinearLayout llLeft;
    @BindView(R.id.gq)
    LinearLayout llRight;
    @BindView(R.id.d3)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.jc)
    FrameLayout mNavigationView;
    @BindView(R.id.fp)
    ImageView ivSwipe;
    @BindView(R.id.kf)
    RelativeLayout rlAboutUs;
    @BindView(R.id.fn)
    ImageView ivSmartClean;
    @BindView(R.id.oi)
    TextView ivRed;
    /**
     * Pages in adapter order: index 0 then index 1, as added in setupViewPager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Time of the last back press that showed the exit hint. At 0, the first press always shows
     * the hint, because any current time minus 0 exceeds 2000.
     */
    private long lastBackPressTime = 0;
    /**
     * Last value given to setAppInfoList, forwarded as the isAppInfoList extra.
     */
    private boolean appInfoList;
    /**
     * Memory use as a whole percent, set by onMemoryUpdate. It stays 0 until the first update.
     */
    private int memoryRatio = 0;
    /**
     * Page index last selected, compared with the new position to tell the swipe direction.
     */
    private int currentPage = 0;

    @Override
    protected Presenter createPresenter() {
        // The casts to MainPresenter elsewhere in this class need newPresenter to return a
        // MainPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.af;
    }


    protected MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        // openTrigger stores this flag, so the red badge stays hidden on later launches once the
        // trigger screen has been opened.
        if (CleanInfoStore.getInstance().getBoolean("isFirstClickTrigger", false)) { //显示条件 没有点击过
            this.ivRed.setVisibility(View.INVISIBLE);
        }
        setupViewPager();
        mDrawerLayout.addDrawerListener(this);
        ((MainPresenter) presenter).initialize();

        // Preloads the ad for the same slot that handleMessage later asks for.
        AdManager2.getInstance().getAdHelper().preload(AdConfig.HOME_SLIDE_CARD_COMPLETED);
    }

    @Override
    protected void onStart() {
        // The three refreshes run on every start, so values are fetched again each time the screen
        // comes back to the foreground. The presenter was built with this activity as its callback
        // target.
        super.onStart();
        ((MainPresenter) presenter).refreshMemory();
        ((MainPresenter) presenter).refreshStorage();
        ((MainPresenter) presenter).refreshAppList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void handleMessage(Message msg) {
        // Only message id R.id.hq is handled. The ad view is posted only if it is ready, and it is
        // posted sticky so a subscriber that registers later still receives it.
        if (msg.what == R.id.hq) {
            View adView = AdManager2.getInstance().getAdHelper().getAdView(AdConfig.HOME_SLIDE_CARD_COMPLETED);
            if (adView != null) {
                EventBus.getDefault().postSticky(new ViewEvent(adView));
            }
        }
    }

    @OnClick(
            {R.id.kf, R.id.gd, R.id.gi, R.id.g3, R.id.ga, R.id.na, R.id.ja, R.id.jb, R.id.j_, R.id.g2, R.id.ko, R.id.ox, R.id.kk, R.id.ba, R.id.fp, R.id.fn}
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kf:
                openAbout();
                break;
            case R.id.ba:
                mDrawerLayout.openDrawer(mNavigationView);
                break;
            case R.id.ko:
                ActivityLauncher.getInstance().launch(this);
                break;
            case R.id.na:
                openTrigger();
                break;
            case R.id.gi:
                openMemoryBooster();
                break;
            case R.id.g3:
                openBatterySaver();
                break;
            case R.id.ga:
                openCpuCooler();
                break;
            case R.id.gd:
                openJunkClean();
                break;
            case R.id.g2:
                openAdvancedClean();
                break;
            case R.id.ja:
                openPictureManager();
                break;
            case R.id.ox:
                openAppManager();
                break;
            case R.id.jb:
                openVideoManager();
                break;
            case R.id.kk:
                // ACTION_SENDTO with a mailto URI limits handlers to email apps. If none is
                // installed, startActivity throws, and the exception is only logged.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@cleaner.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.d5));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
                break;
            case R.id.j_:
                openAudioManager();
                break;
        }
    }

    private void openBatterySaver() {
        // When the stored flag is set, the result activity opens directly. Otherwise click code 4
        // is recorded and the saver screen receives the app-list flag.
        boolean closeBatterySaver = CleanInfoStore.getInstance().getBoolean("batterySaverIntercal", false);
        if (!closeBatterySaver) {
            ((MainPresenter) presenter).recordClick(4);
            Intent intent = new Intent(this, GeekBBSaverActivity.class);
            intent.putExtra("isAppInfoList", appInfoList);
            openActivity(intent);
        } else {
            openActivity(new Intent(MainActivity.this, GeekBBSaverResultActivity.class));
        }

    }

    private void openAppManager() {
        openActivity(new Intent(MainActivity.this, com.pelvivel.trgs.AppManagerActivity.class));
    }

    private void openAbout() {
        openActivity(new Intent(MainActivity.this, com.pelvivel.trgs.AboutUsActivity.class));
    }

    private void openVideoManager() {
        openActivity(new Intent(MainActivity.this, GeekVideoManagerActivity.class));
    }

    private void openAudioManager() {
        openActivity(new Intent(MainActivity.this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        openActivity(new Intent(MainActivity.this, PictureManagerActivity.class));
    }

    private void openCpuCooler() {
        // Same pattern as the battery saver, with click code 3.
        boolean closeCpuCooler = CleanInfoStore.getInstance().getBoolean("cpuCoolerIntercal", false);
        if (!closeCpuCooler) {
            ((MainPresenter) presenter).recordClick(3);
            Intent intent = new Intent(this, GeekCCCoolerActivity.class);
            intent.putExtra("isAppInfoList", appInfoList);
            openActivity(intent);
        } else {
            openActivity(new Intent(MainActivity.this, GeekCCCoolerResultActivity.class));
        }
    }

    public void openMemoryBooster() {
        // Same pattern, with click code 2. The boost screen also gets memoryRatio; for example, 3
        // GB used of 4 GB arrives as 75.
        boolean closeMemoryBoost = CleanInfoStore.getInstance().getBoolean("memoryBoosterInterval", false);
        if (!closeMemoryBoost) {
            ((MainPresenter) presenter).recordClick(2);
            Intent intent = new Intent(this, GeekMMBoostActivity.class);
            intent.putExtra("isAppInfoList", appInfoList);
            intent.putExtra("memoryRatio", memoryRatio);
            openActivity(intent);
        } else {
            openActivity(new Intent(MainActivity.this, GeekMMBoosterResultActivity.class));
        }

    }


    private void openTrigger() {
        // Hides the badge now and persists the flag, so initView keeps it hidden on later
        // launches.
        ivRed.setVisibility(View.INVISIBLE);
        CleanInfoStore.getInstance().putBoolean("isFirstClickTrigger", true);
        openActivity(new Intent(MainActivity.this, com.pelvivel.trgs.TriggerActivity.class));
    }

    public void openJunkClean() {
        // Both branches open the same activity. They differ only in the junkFilesResult extra and
        // in whether click code 5 is recorded.
        boolean closeJunkClean = CleanInfoStore.getInstance().getBoolean("junkFilesIntercal", false);
        if (!closeJunkClean) {
            ((MainPresenter) presenter).recordClick(5);
            openActivity(new Intent(this, JFilesCleanActivity.class));
        } else {
            Intent intent = new Intent(this, JFilesCleanActivity.class);
            intent.putExtra("junkFilesResult", true);
            openActivity(intent);
        }
    }

    private void openAdvancedClean() {
        openActivity(new Intent(MainActivity.this, AdvancedCleaningActivity.class));
    }

    @Override
    public void onMemoryUpdate(double usage, double total) {
        // Truncates to a whole percent: usage 1.5 and total 4 give 37.5, stored as 37. If total is
        // 0, the division yields NaN (0/0) or infinity, and the cast turns these into 0 or
        // Integer.MAX_VALUE.
        memoryRatio = (int) (usage / total * 100);
        // Persisted for later reads and posted sticky, so a fragment that subscribes afterwards
        // still receives the latest values.
        CleanInfoStore.getInstance().putInt("SPmemoryRatio", memoryRatio);
        EventBus.getDefault().postSticky(new MemoryRatioEvent(usage, total));
    }

    @Override
    public void onScanProgress(double process, double total) {
        // Passed on unchanged. Sticky delivery keeps only the most recent event of this type.
        EventBus.getDefault().postSticky(new MemoryTotalEvent(process, total));
    }

    @Override
    public void onItemsLoaded(int requestCode, List models) {
        super.onItemsLoaded(requestCode, models);
    }

    @Override
    public void setAppInfoList(boolean appInfoList) {
        this.appInfoList = appInfoList;
        // Persisted alongside the field, so the value survives beyond this activity instance.
        CleanInfoStore.getInstance().putBoolean("SPisAppInfoList", appInfoList);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void setupViewPager() {
        // The order fixes positions 0 and 1, which onPageSelected compares against currentPage.
        fragments.add(new RoundViewFragment());
        fragments.add(new RoundAdFragment());
        // The adapter reads the list each time it is asked, so the list must be filled before
        // setAdapter.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int pixelOffset) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reselecting the current page changes nothing. Moving to a higher index shows the
                // right indicator and hides the left one; moving lower does the opposite. For
                // example, going from 0 to 1 shows llRight.
                if (position == currentPage)
                    return;
                if (position > currentPage) {
                    llRight.setVisibility(View.VISIBLE);
                    llLeft.setVisibility(View.GONE);
                    currentPage = position;
                } else if (position < currentPage) {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.GONE);
                    currentPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 2 covers both pages, so neither fragment's view is torn down when swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onDrawerSlide(@NonNull View view, float offset) {
        // Child 0 of a DrawerLayout is its main content view.
        View mContent = mDrawerLayout.getChildAt(0);
        // When closed (offset 0): scale 1, content at full size with no shift, drawer at 0.7 size
        // and 0.6 alpha. When fully open (offset 1): content at 0.8 size, drawer at full size and
        // alpha 1.
        float scale = 1 - offset;
        float rightScale = 0.8f + scale * 0.2f;
        float leftScale = 1 - 0.3f * scale;
        view.setScaleX(leftScale);
        view.setScaleY(leftScale);
        view.setAlpha(0.6f + (1 - scale) * 0.4f);
        view.setBackgroundColor(getResources().getColor(R.color.bh));
        // Shifts the content right by the drawer's width times the offset, so the content moves
        // along with the drawer.
        mContent.setTranslationX(view.getMeasuredWidth() * (1 - scale));
        mContent.invalidate();
        mContent.setScaleX(rightScale);
        mContent.setScaleY(rightScale);
    }


    @Override
    public void onDrawerOpened(@NonNull View view) {
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void showInterstitial() {
        // Same action as the R.id.ko click.
        ActivityLauncher.getInstance().launch(this);
    }


    @Override
    public void onBackPressed() {
        // An open drawer is closed first instead of leaving the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            long current = System.currentTimeMillis();
            // For example, presses at 10000 ms and 11500 ms leave the screen. Presses at 10000 ms
            // and 12500 ms only show the hint again and restart the window.
            if (current - lastBackPressTime > 2000) {
                ToastUtil.show(getString(R.string.an));
                lastBackPressTime = current;
            } else {
                super.onBackPressed();
            }
        }
    }
}
