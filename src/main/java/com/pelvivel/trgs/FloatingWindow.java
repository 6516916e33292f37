/*
 * Shows a small overlay window with an animated image in the screen's bottom-right corner and
 * removes it when the animation ends. The constructor fixes the size from dp values. show adds the
 * view through WindowManager, with the overlay type chosen by SDK level, and dismiss removes it.
 * Once the view is removed, floatView is null and later dismiss calls do nothing.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvivel.cleaner.francis.cony.R;

public class FloatingWindow {

    protected Context context;
    protected WindowManager windowManager;
    private View floatView;

    private int width;
    private int height;

    public FloatingWindow(Context ctx){
        this.context=ctx;
        // Width is twice 48 dp and height two and a half times 53 dp, both in pixels.
        width=DimenUtils.dp2px(ctx,48f)*2;
        height=(int)(DimenUtils.dp2px(ctx,53f)*2.5f);
    }

    public void show() {
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY; lower levels use
        // TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        lp.format = PixelFormat.RGBA_8888;

        lp.width = width;
        lp.height = height;
        floatView = LayoutInflater.from(context).inflate(R.layout.e5, null);
        ImageView imageView = floatView.findViewById(R.id.mt);
        // Places the window at the bottom-right corner, using the window's own size as the offset
        // from the top left.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        // With LEFT|TOP gravity, x and y are offsets from the top-left, so screen size minus
        // window size puts the window in the bottom-right corner.
        lp.x = DimenUtils.getScreenWidth(context)-width;
        lp.y = DimenUtils.getScreenHeight(context)-height;
        // Not focusable and not touch-modal, so keys and touches outside the window go to what
        // lies behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowManager.addView(floatView, lp);
        Animation anim = AnimationUtils.loadAnimation(context,R.anim.af);
        anim.setRepeatMode(Animation.RESTART);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window lasts for one run of the animation.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(anim);
    }

    public void dismiss(){
        // Any exception from removeView is ignored; floatView then stays set.
        try{
            if(windowManager!=null&&floatView!=null){

                windowManager.removeView(floatView);
                floatView = null;
            }

        }catch(Exception e){}
    }

}
