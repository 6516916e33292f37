package com.pelvivel.trgs;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.CircleProgress;
import com.pelvivel.trgs.layout_pro.SlideBackLayout;
import com.pelvivel.trgs.layout_pro.SlideUnlockHintView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Charging screen that shows the time, date, charge and discharge percentages, battery level and
 * an ad. Sliding the layout finishes it.
 */
public class GeekSmChargingActivity extends BaseActivity implements View.OnClickListener, SlideBackLayout.OnSlidingFinishListener {

    private ViewGroup rootLayout;
    private TextView timeView;

    private TextView dateView;
    private SlideBackLayout slideBackLayout;
    private CircleProgress circleProgress;
    private TextView chargePercentView;
    private TextView dischargePercentView;
    private TextView chargeTitleView;
    private TextView dischargeTitleView;
    private ViewGroup contentContainer;
    private ViewGroup infoContainer;
    private ViewGroup actionContainer;
    private PopupWindow popupWindow;

    private SlideUnlockHintView unlockHintView;
    private ImageView moreButton;
    private FrameLayout adContainer;

    private BatteryStatusManager batteryManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        setupWindow();
        setupStatusBar();

        batteryManager = BatteryStatusManager.getInstance();
        // Must follow setContentView, because initViews looks up views in the inflated layout.
        initViews();
        setWallpaperBackground();
    }

    private void setupWindow() {
        // The extra defaults to 0, so the screen shows over the lock screen unless the caller
        // passes a nonzero flag.
        boolean showOnLockScreen = getIntent().getIntExtra("smart_charging_launch_flag", 0) == 0;
        WindowUtils.setShowOnLockScreen(this, showOnLockScreen);
    }

    private void setupStatusBar(){
        StatusBarUtils.setTranslucent(this,30);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.kv);
        slideBackLayout = findViewById(R.id.lr);
        unlockHintView = findViewById(R.id.lo);
        // The layout is its own touch view, so a slide anywhere on it counts.
        slideBackLayout.setTouchView(slideBackLayout);
        slideBackLayout.setOnSlidingFinishListener(this);
        adContainer = findViewById(R.id.bs);
        timeView = findViewById(R.id.lw);
        timeView.setTypeface(FontManager.getInstance(geekApp).getLightTypeface());
        dateView = findViewById(R.id.ls);
        dateView.setTypeface(FontManager.getInstance(geekApp).getRegularTypeface());
        contentContainer = findViewById(R.id.h9);
        infoContainer = findViewById(R.id.md);
        actionContainer = findViewById(R.id.bc);
        dischargePercentView = findViewById(R.id.ha);
        chargePercentView = findViewById(R.id.mf);
        circleProgress = findViewById(R.id.be);
        moreButton = findViewById(R.id.nd);
        moreButton.setOnClickListener(this);
        chargeTitleView = findViewById(R.id.me);
        dischargeTitleView = findViewById(R.id.h_);
    }

    private void setWallpaperBackground() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable wallpaperDrawable = null;
        try {
            wallpaperDrawable = wallpaperManager.getDrawable();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        try {
            if (wallpaperDrawable != null) {
                // A wallpaper that is not a BitmapDrawable throws on this cast. Any Throwable from
                // the cast or the blur falls back to the dark background.
                Bitmap bitmap = BitmapBlurUtils.blur(this, ((BitmapDrawable) wallpaperDrawable).getBitmap());
                rootLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
            }else{
                // Black at alpha 200 of 255, about 78% opaque.
                rootLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
            }
        } catch (Throwable throwable) {
            rootLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.i_) {
            if (!isFinishing()) {
                finish();
            }
        } else if (msg.what == R.id.ic) {
            refreshBatteryInfo();
            // Reschedules itself every 5000 ms. doOnPause removes it, so the refresh runs only
            // while the screen is resumed.
            sendEmptyMessageDelayed(R.id.ic, 5000);
        } else if (msg.what == R.id.ho) {
            View view = geekApp.getAdModule().getViewProvider().getView(AdConfig.CHARGING);
            if (view != null) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        } else if (msg.what == R.id.hn) {
            finish();
            geekApp.getAdManager().closeAd(AdConfig.CHARGING);
        }
    }

    @Override
    protected void doOnResume() {
        LogUtil.log("====", "doOnResume");
        super.doOnResume();
        unlockHintView.start();
        // Runs the first refresh at once instead of waiting 5 seconds.
        sendEmptyMessage(R.id.ic);
        geekApp.getAdManager().showAd(AdConfig.CHARGING);
    }

    @Override
    protected void doOnPause() {
        LogUtil.log("====", "doOnPause");
        super.doOnPause();
        unlockHintView.stop();
        removeMessages(R.id.ic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unlockHintView.release();
        dismissKeyguardIfSecure();
    }

    @Override
    public void onSlidingFinish() {
        if (!isFinishing()) {
            finish();
        }
    }

    private void dismissKeyguardIfSecure() {
        // Defaults to true, so a failure reading the keyguard state still starts the dismiss
        // activity.
        boolean isKeyguardSecure = true;
        try {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            isKeyguardSecure = keyguardManager.isKeyguardSecure();
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        if (isKeyguardSecure) {
            Intent intent = new Intent(this, DismissKeyguardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The subscriptions returned below are not kept, which is why the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void refreshBatteryInfo() {
        timeView.setText(getTimeText());
        dateView.setText(getDateText());

        batteryManager.getChargeInfo().subscribe(new ResultConsumer<ChargeInfo>() {
            @Override
            public void accept(ChargeInfo chargeInfo) throws Exception {
                // Any error here is swallowed and the previous text stays.
                try{
                    double total = chargeInfo.getTotal();
                    // Here "current" becomes total minus the reported value. Example: total 3000,
                    // reported 1200 gives 1800 and 1800 * 100 / 3000 = 60%.
                    double current = total - chargeInfo.getCurrent();
                    int chargePercent = 0;
                    // Outside 0 < current < total the view shows 0%. The int cast truncates, so
                    // 59.9 shows as 59.
                    if (total > 0 && total > current && current > 0) {
                        chargePercent = (int) (current * 100 / total);
                    }
                    chargePercentView.setText(String.valueOf(chargePercent) + "%");
                    chargePercentView.setTextColor(Color.WHITE);
                    chargeTitleView.setTextColor(Color.WHITE);
                }catch (Exception exception){

                }
            }
        });

        batteryManager.getDischargeInfo().subscribe(new ResultConsumer<DischargeInfo>() {
            @Override
            public void accept(DischargeInfo dischargeInfo) throws Exception {
                try {
                    double total = dischargeInfo.getTotal();
                    double current = dischargeInfo.getCurrent();
                    int dischargePercent = 0;
                    if (total > 0 && total > current && current > 0) {
                        // Example: total 3000, current 1200 gives (3000 - 1200) * 100 / 3000 =
                        // 60%. Values outside 0 < current < total show 0%.
                        dischargePercent = (int) ((total - current) * 100 / total);
                    }
                    dischargePercentView.setText(String.valueOf(dischargePercent) + "%");
                    dischargePercentView.setTextColor(Color.WHITE);
                    dischargeTitleView.setTextColor(Color.WHITE);
                }catch (Exception exception){

                }
            }
        });

        int batteryLevel = geekApp.getStatsModule().getBatteryLevel();
        circleProgress.setProgress(batteryLevel);
        circleProgress.setTextColor(Color.WHITE);
    }

    private String getDateText() {
        long milliSeconds = System.currentTimeMillis();
        // Gives the weekday, a comma, then the date with an abbreviated month, in the device
        // locale's format.
        int flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        String dateStr = DateUtils.formatDateTime(geekApp, milliSeconds, flag);
        String weekdayStr = DateUtils.formatDateTime(geekApp, milliSeconds, DateUtils.FORMAT_SHOW_WEEKDAY);
        return weekdayStr + ", " + dateStr;
    }

    private String getTimeText() {
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps ASCII digits. The clock is 24-hour and zero-padded, so 9:05 becomes
        // "09:05".
        return String.format(Locale.ENGLISH, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nd) {
            showPopupMenu(moreButton);
        } else if (v.getId() == R.id.hc) {
            showExitDialog();
            // R.id.hc exists only inside the popup, so popupWindow was already set by
            // showPopupMenu.
            popupWindow.dismiss();
        }
    }

    private void showPopupMenu(View anchor) {
        View view = LayoutInflater.from(this).inflate(R.layout.e0, null);
        view.findViewById(R.id.hc).setOnClickListener(this);
        // Each press inflates a new popup and replaces the field.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // Shown 40 dp to the left of and 4 dp below the anchor.
        popupWindow.showAsDropDown(anchor, -DimenUtils.dp2px(geekApp, 40), DimenUtils.dp2px(geekApp, 4));
    }

    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.b0).setMessage((R.string.az))
                .setPositiveButton(R.string.b1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton(R.string.b2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       geekApp.registerServices().setChargingEnabled(false);
                        finish();
                    }
                }).create();
        dialog.show();
        // Buttons are colored after show(), because getButton returns null before the dialog is
        // shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(0, 128, 0));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
