/*
 * Builds a horizontal bar in code with a 48 dp square back image and an 18 sp white title. Title,
 * icon and back listener are stored by their setters and applied together by refresh(). The bar
 * itself listens for the image's clicks and forwards them only while the image is enabled.
 * setmBackImageClickable acts at once.
 */
package com.pelvivel.trgs.layout_pro;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

/** A screen's title bar: a back image and the title. The setters take effect on refresh(). */
public class TitleBarView extends LinearLayout implements View.OnClickListener {

    private final ImageView mBackImage;

    private final TextView mTitleView;

    private String mTitle;

    private int mDrawableRes;

    private View.OnClickListener mBackListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 48 dp to pixels for this display.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mBackImage = new ImageView(context);
        // The screens tell the back image's clicks by this id.
        mBackImage.setId(R.id.ba);
        mBackImage.setScaleType(ImageView.ScaleType.CENTER);
        addView(mBackImage, new LayoutParams(size, size));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setmTitleDrawer(String title, int drawableRes) {
        mTitle = title;
        mDrawableRes = drawableRes;
    }

    public void setmBackImageOnClickListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    /** While false, taps on the back image are ignored. */
    public void setmBackImageClickable(boolean clickable) {
        mBackImage.setEnabled(clickable);
    }

    public void refresh() {
        mTitleView.setText(mTitle);
        // A resource of 0 keeps whatever image the view already shows.
        if (mDrawableRes != 0) {
            mBackImage.setImageResource(mDrawableRes);
        }
        // With no stored listener the image gets no click listener at all, so onClick never runs
        // with a null listener.
        mBackImage.setOnClickListener(mBackListener == null ? null : this);
    }

    @Override
    public void onClick(View v) {
        // The enabled state gates forwarding here as well, so clicks that arrive while disabled
        // are dropped.
        if (mBackImage.isEnabled()) {
            mBackListener.onClick(v);
        }
    }
}
