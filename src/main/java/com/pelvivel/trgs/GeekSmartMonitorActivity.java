package com.pelvivel.trgs;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;
import com.google.android.gms.ads.AdView;

/**
 * Card shown after an app install or uninstall. The "entrance_type" extra selects the layout, the
 * ad slot and whether app info is shown.
 */
public class GeekSmartMonitorActivity extends BaseActivity implements View.OnClickListener{
    protected GeekApplication geekApplication;
    private TextView sizeView;
    private TextView titleView;
    private TextView descView;
    private ImageView closeButton;
    private ImageView appIconView;
    private TextView appNameView;
    private ViewGroup adContainer;
    private ViewGroup adPaddingContainer;
    private View adView;
    private String entranceType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geekApplication = (GeekApplication)BaseApplication.getInstance();
        parseIntent();
        // Any other entrance type sets no layout here.
        if (AdConfig.APP_INSTALL.getKey().equals(entranceType)) {
            setContentView(R.layout.am);
        }else if(AdConfig.APP_UNINSTALL.getKey().equals(entranceType)){
            setContentView(R.layout.an);
        }
        overridePendingTransition(R.anim.y, 0);
        setupContent();
    }

    public void parseIntent(){
        if(getIntent() != null){
            getIntent().getIntExtra("ad_type", 0);
            entranceType = getIntent().getStringExtra("entrance_type");
        }
    }

    private void setupContent() {
        initViews();
        bindAdView();
        setupAdPadding();
        setupClickListeners();
        bindAppInfo();
    }

    private void setupAdPadding() {
        if (!AdConfig.APP_UNINSTALL.getKey().equals(entranceType)) {
            return;
        }
    }


    private void initViews() {
        adContainer = findViewById(R.id.a4);
        adPaddingContainer = findViewById(R.id.a5);
        closeButton = findViewById(R.id.bx);
        appIconView = findViewById(R.id.f1);
        appNameView = findViewById(R.id.f0);
        descView = findViewById(R.id.b2);
        titleView = findViewById(R.id.b0);
        sizeView = findViewById(R.id.b1);
    }

    private void bindAdView() {

        if (AdConfig.APP_INSTALL.getKey().equals(entranceType)) {
            if(geekApplication.getAdModule() != null) {
                adView = geekApplication.getAdModule().getViewProvider().getView(AdConfig.APP_INSTALL);
            }
        } else if (AdConfig.APP_UNINSTALL.getKey().equals(entranceType)) {
            if(geekApplication.getAdModule() != null) {
                adView = geekApplication.getAdModule().getViewProvider().getView(AdConfig.APP_UNINSTALL);
            }
        }

        // Only an AdView on the uninstall card gets 9 dp of vertical padding.
        if(adView instanceof AdView){
            if(AdConfig.APP_UNINSTALL.getKey().equals(entranceType)) {
                adPaddingContainer.setPadding(0, DimenUtils.dp2px(this, 9), 0, DimenUtils.dp2px(this, 9));
            }
        }

        // With no ad view, the container keeps its layout content.
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }


    private void setupClickListeners() {
        closeButton.setOnClickListener(this);
    }

    private void bindAppInfo() {

        // Only the install card shows app info, taken from the event module's pending info.
        if (!AdConfig.APP_INSTALL.getKey().equals(entranceType)) {
            return;
        }

        OuterAdInfo info = geekApplication.getEventModule().getPendingAppInfo();
        if (info == null) {
            return;
        }
        appIconView.setImageDrawable(info.getIcon());
        appNameView.setText(info.getName());

        String title="";
        String desc="";
        Drawable lightningIcon = new BitmapDrawable(getResources());
        int color = 0;
        // Size buckets: 0 or at least 20 MiB (20,971,520 bytes) uses the first style; 8 MiB
        // (8,388,608) up to 20 MiB uses the second; anything below 8 MiB, including negative
        // sizes, uses the third.
        if (info.getSize() >= 20 * 1024 * 1024 || info.getSize() == 0) {
            title = getResources().getString(R.string.fs);
            desc = getResources().getString(R.string.fr);
            lightningIcon = getResources().getDrawable(R.drawable.j0);
            color = getResources().getColor(R.color.eh);
        } else if (info.getSize() < 20 * 1024 * 1024 && info.getSize() >= 8 * 1024 * 1024) {
            title = getResources().getString(R.string.fx);
            desc = getResources().getString(R.string.fw);
            lightningIcon = getResources().getDrawable(R.drawable.j2);
            color = getResources().getColor(R.color.ej);
        } else if (info.getSize() < 8 * 1024 * 1024) {
            title = getResources().getString(R.string.fv);
            desc = getResources().getString(R.string.fu);
            lightningIcon = getResources().getDrawable(R.drawable.j1);
            color = getResources().getColor(R.color.ei);
        }

        // The size line is hidden for 0 or negative sizes.
        if (info.getSize() > 0) {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText(getString(R.string.ft, Formatter.formatFileSize(this, info.getSize())));
        } else {
            sizeView.setVisibility(View.GONE);
        }

        titleView.setText(title);
        // Each description string must be at least 7 characters long; a shorter one makes setSpan
        // throw.
        Spannable spannable = new SpannableString(desc);
        // The icon is 18 dp square.
        lightningIcon.setBounds(0, 0, DimenUtils.dp2px(geekApplication, 18), DimenUtils.dp2px(geekApplication, 18));
        // the icon replaces the last 7 characters of the description
        spannable.setSpan(new ImageSpan(lightningIcon, ImageSpan.ALIGN_BASELINE), desc.length() - 7, desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descView.setText(spannable);
        descView.setTextColor(color);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == R.id.hi){
            finish();
            msg.what = R.id.ij;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the ad view before the provider is asked to release it.
        adContainer.removeAllViews();
        adView = null;
        if (AdConfig.APP_INSTALL.getKey().equals(entranceType)) {
            if(geekApplication.getAdModule() != null) {
                geekApplication.getAdModule().getViewProvider().releaseView(AdConfig.APP_INSTALL);
            }
        } else if (AdConfig.APP_UNINSTALL.getKey().equals(entranceType)) {
            if(geekApplication.getAdModule() != null) {
                geekApplication.getAdModule().getViewProvider().releaseView(AdConfig.APP_UNINSTALL);
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path plays the same exit animation, which pairs with the enter animation
        // set in onCreate.
        overridePendingTransition(0, R.anim.z);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bx) {
            if(!isFinishing()) {
                finish();
            }
        }
    }
}
