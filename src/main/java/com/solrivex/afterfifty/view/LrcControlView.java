package com.solrivex.afterfifty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.databinding.KtvLayoutLrcActiveBinding;
import com.solrivex.afterfifty.databinding.KtvLayoutLrcControlViewBinding;

import io.agora.lrcview.LrcView;
import io.agora.lrcview.PitchView;

/**
 * K歌歌词面板：空闲（无人演唱）、准备（加载歌曲）、播放中三种状态；演唱者另有暂停、切歌、原唱开关
 * 和拖动歌词定位。
 */
public class LrcControlView extends FrameLayout {

    public enum Role {
        Singer, Listener
    }

    public interface OnLrcActionListener {
        void onSwitchOriginalClick();

        void onPlayClick();

        void onProgressChanged(long progress);

        void onStartTrackingTouch();

        void onStopTrackingTouch();

        void onChangeMusicClick();

        void onChooseSongClick();

        void onOrderedSongClick();

        void onMenuClick();
    }

    private final KtvLayoutLrcControlViewBinding mBinding;
    private final KtvLayoutLrcActiveBinding mActive;
    private Role mRole = Role.Listener;
    private KTVSongItem mMusic;
    private OnLrcActionListener mListener;

    public LrcControlView(Context context) {
        this(context, null);
    }

    public LrcControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates straight into this frame; mActive is the included active layout.
        mBinding = KtvLayoutLrcControlViewBinding.inflate(LayoutInflater.from(context), this, true);
        mActive = mBinding.ilActive;
        // The idle area and the order-song button both lead to song choosing.
        mBinding.ilIDLE.llNoSing.setOnClickListener(v -> {
            if (mListener != null) mListener.onChooseSongClick();
        });
        mActive.orderSongCL.setOnClickListener(v -> {
            if (mListener != null) mListener.onChooseSongClick();
        });
        mActive.orderedSongCL.setOnClickListener(v -> {
            if (mListener != null) mListener.onOrderedSongClick();
        });
        mActive.ivChangeSong.setOnClickListener(v -> {
            if (mListener != null) mListener.onChangeMusicClick();
        });
        // The small start button and the big pause icon share one play action.
        View.OnClickListener play = v -> {
            if (mListener != null) mListener.onPlayClick();
        };
        mActive.ivMusicStart.setOnClickListener(play);
        mActive.pauseBigIV.setOnClickListener(play);
        mActive.tvOriginalLabel.setOnClickListener(v -> {
            if (mListener != null) mListener.onSwitchOriginalClick();
        });
        // Seek events come only while lrcView is enabled, which setRole and setEnabled allow for
        // the singer alone.
        mActive.lrcView.setSeekListener(new LrcView.OnSeekListener() {
            @Override
            public void onStartTrack() {
                if (mListener != null) mListener.onStartTrackingTouch();
            }

            @Override
            public void onProgress(long time) {
                if (mListener != null) mListener.onProgressChanged(time);
            }

            @Override
            public void onStopTrack() {
                if (mListener != null) mListener.onStopTrackingTouch();
            }
        });
        // A new panel starts idle and in the listener role.
        showIdle();
        setRole(Role.Listener);
    }

    private void showIdle() {
        mBinding.ilIDLE.getRoot().setVisibility(VISIBLE);
        mBinding.clActive.setVisibility(GONE);
    }

    /**
     * Preparing shows the prepare layout in place of the active one; both sit inside clActive.
     */
    private void showActive(boolean preparing) {
        mBinding.ilIDLE.getRoot().setVisibility(GONE);
        mBinding.clActive.setVisibility(VISIBLE);
        mBinding.ilPrepare.getRoot().setVisibility(preparing ? VISIBLE : GONE);
        mActive.getRoot().setVisibility(preparing ? GONE : VISIBLE);
    }

    public LrcView getLrcView() {
        return mActive.lrcView;
    }

    public PitchView getPitchView() {
        return mActive.pitchView;
    }

    public void setOnLrcClickListener(OnLrcActionListener listener) {
        mListener = listener;
    }

    /** The singer sees the playing controls and may drag the lyrics; a listener only follows. */
    public void setRole(Role role) {
        mRole = role;
        boolean singer = role == Role.Singer;
        mActive.rlMusicControlMenu.setVisibility(singer ? VISIBLE : GONE);
        // The big pause icon is hidden on every role change and returns only in onPauseStatus for
        // a singer.
        mActive.pauseBigIV.setVisibility(GONE);
        mActive.lrcView.setEnabled(singer);
    }

    public void onPrepareStatus() {
        showActive(true);
    }

    public void onPlayStatus() {
        showActive(false);
        // Selected means playing; the label names the next action, pause.
        mActive.ivMusicStart.setSelected(true);
        mActive.ivMusicStart.setText("暂停");
        mActive.pauseBigIV.setVisibility(GONE);
    }

    public void onPauseStatus() {
        showActive(false);
        mActive.ivMusicStart.setSelected(false);
        mActive.ivMusicStart.setText("播放");
        mActive.pauseBigIV.setVisibility(mRole == Role.Singer ? VISIBLE : GONE);
    }

    public KTVSongItem getMusic() {
        return mMusic;
    }

    public void setMusic(KTVSongItem music) {
        mMusic = music;
        // A null song clears both name views; a song A by singer B shows "A-B".
        setSongNameTV(music == null ? "" : music.getName() + "-" + music.getSinger());
    }

    public String getSongNameTV() {
        return mActive.tvMusicName.getText().toString();
    }

    public void setSongNameTV(String name) {
        mActive.tvMusicName.setText(name);
        // The name also goes to the idle view's title, but getSongNameTV reads only the active
        // one.
        mBinding.tvMusicName.setText(name);
    }

    public String getTotalDuration() {
        return mActive.totalDurationTV.getText().toString();
    }

    public void setTotalDuration(String duration) {
        mActive.totalDurationTV.setText(duration);
    }

    public String getCurrentDuration() {
        return mActive.currentDurationTV.getText().toString();
    }

    public void setCurrentDuration(String duration) {
        mActive.currentDurationTV.setText(duration);
    }

    public void setSwitchOriginalChecked(boolean checked) {
        mActive.tvOriginalLabel.setSelected(checked);
        // Checked means the original singing, which matches what BaseMusicPlayer.toggleOrigle
        // returns.
        mActive.tvOriginalLabel.setText(checked ? "原唱" : "伴唱");
    }

    public void setOrderedNum(String num) {
        // A null count shows "0".
        mActive.orderedSongNumTV.setText(num == null ? "0" : num);
    }

    public void setNextSongNameTV(String name) {
        mActive.nextNameTV.setText(name);
    }

    /** Off while a song change is on its way: the song controls and lyric dragging stop answering. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mActive.ivChangeSong.setEnabled(enabled);
        mActive.ivMusicStart.setEnabled(enabled);
        mActive.pauseBigIV.setEnabled(enabled);
        mActive.tvOriginalLabel.setEnabled(enabled);
        // Lyric dragging stays off for a listener even when the panel is enabled.
        mActive.lrcView.setEnabled(enabled && mRole == Role.Singer);
    }
}
