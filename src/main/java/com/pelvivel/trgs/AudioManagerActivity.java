/*
 * Shows a screen that lists music tracks and lets the user open one or delete the selected ones
 * after confirming. initView sets up the title bar and animations, then asks the presenter to load
 * the music. The presenter reports back through showMusicList, updateDeleteButton and
 * onDeleteComplete. A progress wheel stays visible from the delete confirmation until
 * onDeleteComplete runs.
 */
package com.pelvivel.trgs;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.bean.Music;
import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

import java.util.ArrayList;
import java.util.HashSet;

/**
* 音频管理
*/

public class AudioManagerActivity extends BaseActivity implements View.OnClickListener, AudioManagerView, ItemViewHolder.OnItemClickListener{

    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.cs)
    TextView mDelete;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;

    private MusicAdapter adapter;

    /**
     * Loaded in initView before loadMusic is called, because updateDeleteButton starts these
     * animations once the presenter reports a selection.
     */
    private Animation showAnimation, hideAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this, so a subclass can supply its own AudioManagerPresenter. The
     * casts in this class then still hold.
     */
    protected AudioManagerPresenter newPresenter() {
        return new AudioManagerPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dp), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // The animations are loaded before the presenter is asked to load music, so they are ready
        // before any callback that uses them.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        ((AudioManagerPresenter) presenter).loadMusic();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // This is the only id handled. The title bar's back image is wired to this listener in
            // initView.
            case R.id.ba:
                finish();
                break;
        }
    }

    @Override
    public void showMusicList(ArrayList<Music> musicList) {
        // Each call builds a new layout manager and adapter, so any earlier selection and list are
        // replaced.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicAdapter(this,musicList);
        adapter.setOnItemClickListener(this);
        mRecycView.setAdapter(adapter);
        runLayoutAnimation();
    }

    @Override
    public void updateDeleteButton(CoolerState state) {
        // The button is shown only while it is hidden, and hidden only while it is visible. This
        // keeps the animations from replaying on every selection change. A full or partial
        // selection counts as a selection.
        if (state.isSelected() && mDelete.getVisibility() == View.GONE ||
                (state.isPartlySelected() && mDelete.getVisibility() == View.GONE))
        {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);
        } else if (!state.isSelected() && !state.isPartlySelected() && mDelete.getVisibility() == View.VISIBLE)
        {
            // The hide animation starts before the view is set to GONE.
            mDelete.startAnimation(hideAnimation);
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteComplete(HashSet<String> DeleteSet) {
        // Hides the wheel made visible when the delete was confirmed.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(AudioManagerActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Rows are removed from the adapter by path only after the success dialog has been shown.
        adapter.removeItems(DeleteSet);
    }

    private void runLayoutAnimation() {
        // The layout animation is set again on each list load and plays on the next layout pass.
        mRecycView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.a1));
        mRecycView.scheduleLayoutAnimation();
    }

    @OnClick(R.id.cs)
    public void onViewClicked() {
        new SweetAlertDialog(AudioManagerActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed and the wheel shown before the delete starts.
                        // The selected paths come from the adapter at the moment of confirmation.
                        sDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        ((AudioManagerPresenter) presenter).deleteFiles(adapter.getSelectedPaths());
                    }
                })
                .show();
    }
    @Override
    public void onItemClick(ItemViewHolder viewHolder, ListItem item, int resId, int position) {
        // The clicked position indexes the adapter's music list. An exception from the lookup or
        // from opening the file is logged and ignored.
        try {
            ((AudioManagerPresenter) presenter).openMusic(adapter.getMusicList().get(position).getPath());
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter the Activity it works through.
        return this;
    }


}
