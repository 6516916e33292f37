/*
 * Plays a Lottie splash animation, then moves to the main screen once the animation and the splash
 * ad state allow it. Messages in handleMessage set flags for a fetched ad, a failed ad or a
 * disabled splash, and onAnimationEnd reads them. Whichever of the two runs last navigates at once
 * or sets readyToNavigate and hides the view. The scheduled j7 message navigates if nothing else
 * does. onResume navigates once an ad has failed or navigation was deferred.
 */
package com.pelvivel.trgs;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cleaner.francis.cony.R;

public class SplashActivity extends BaseActivity implements Animator.AnimatorListener {


  @BindView(R.id.m1)
  LottieAnimationView lottieAnimationView;

  /**
   * Lets ad messages that arrive after the animation decide on navigation themselves, since
   * onAnimationEnd will not run again.
   */
  boolean animationEnded = false;
  boolean adFetched = false;
  boolean splashEnabled = false;
  boolean adFailed = false;
  /**
   * Set when a fetched splash ad is available at animation end, so navigation waits for onResume.
   */
  boolean readyToNavigate = false;

  /**
   * Makes checkSplashEnabled run at most once, whether called from the ready check or the i3
   * message.
   */
  boolean configChecked = false;

  @Override protected Presenter createPresenter() {
    return createHelper();
  }


  protected SplashPresenter createHelper() {
    return new SplashPresenter(this);
  }


  @Override protected void initView() {
    lottieAnimationView.setAnimation("sp/data.json");
    lottieAnimationView.setImageAssetsFolder("sp/images/");
    lottieAnimationView.addAnimatorListener(this);
    lottieAnimationView.playAnimation();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scheduleSplashTimeout();
  }

  @Override protected void onResume() {
    super.onResume();
    if (adFailed || readyToNavigate) {
      navigateToMain();
    }
  }


  /**
   * Reads the splash config now only if the ad manager is already ready, otherwise the i3 message
   * does it later. The 10000 ms timeout is scheduled either way.
   */
  private void scheduleSplashTimeout() {
    if (AdManager2.getInstance() != null && AdManager2.getInstance().isReady()) {
      checkSplashEnabled();
    }
    // Falls through to the main screen if nothing else navigates first
    AdManager2.schedule(R.id.j7, 10000L);
  }

  private void checkSplashEnabled() {
    if (configChecked) {
      return;
    }
    configChecked = true;
    // An exception here leaves splashEnabled false, so onAnimationEnd then navigates directly.
    try {
      if (AdManager2.getInstance().getConfig().isEnabled(AdPlacement.SPLASH)) {
        splashEnabled = true;
      } else {
        splashEnabled = false;
      }
    } catch (Exception e) {
    }

  }


  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == R.id.i3) {
      checkSplashEnabled();
      msg.arg1 = R.id.ij;
    }
    else if (msg.what == R.id.hx) {
      // The fetch makes the timeout unnecessary. If the animation has already ended, this branch
      // decides: navigate now when no splash ad is available, else defer to onResume.
      adFetched = true;
      AdManager2.cancel(R.id.j7);
      if (animationEnded) {
        if (!AdManager2.getInstance().getConfig().get(AdPlacement.SPLASH).isAvailable()) {
          navigateToMain();
        } else {
          readyToNavigate = true;
          hideAnimationView();
        }
      }
      msg.what = R.id.ij;
    }
    else if (msg.what == R.id.hv) {
      adFailed = true;
      msg.what = R.id.ij;
    }
    else if (msg.what == R.id.hw) {
      // With the animation already over, nothing else would navigate, so go now. Otherwise
      // onAnimationEnd sees splashEnabled false and navigates.
      splashEnabled = false;
      if (animationEnded) {
        AdManager2.cancel(R.id.j7);
        navigateToMain();
      }
      msg.what = R.id.ij;
    }
    else if (msg.what == R.id.j7) {
      navigateToMain();
      msg.what = R.id.ij;
    }
  }


  private void navigateToMain() {
    // A late animation end (its cancel when the view goes) must not open the main screen again.
    if (isFinishing()) {
      return;
    }
    hideAnimationView();
    Intent intent = new Intent(this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    openActivity(intent);
    finish();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }


  @Override public void onAnimationStart(Animator animation) {
  }

  @Override public void onAnimationEnd(Animator animation) {
    animationEnded = true;
    if (adFetched) {
      if (!AdManager2.getInstance().getConfig().get(AdPlacement.SPLASH).isAvailable()) {
        navigateToMain();
      } else {
        readyToNavigate = true;
        hideAnimationView();
      }
    }
    else if (!splashEnabled) {
      navigateToMain();
    }
  }

  private void hideAnimationView() {
    // The view hides after 500 ms. The null check covers the field having been cleared by the
    // binding's unbind.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (lottieAnimationView != null) {
          lottieAnimationView.setVisibility(View.GONE);
          if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
          }
        }
      }
    }, 500);
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }

  @Override protected int getLayoutId() {
    return R.layout.ao;
  }
}
