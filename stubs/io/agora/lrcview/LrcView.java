// Stand-in for the lyrics view library (io.agora.lrcview, not served): the current lyric line in the middle, a drag picks a line to seek to.
package io.agora.lrcview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import io.agora.lrcview.bean.LrcData;
import io.agora.lrcview.bean.LrcEntryData;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LrcView extends View {
    /** What a drag over the lyrics reports: its start, the start time of the line it ends on, its end. */
    public interface OnSeekListener {
        void onStartTrack();

        void onProgress(long time);

        void onStopTrack();
    }

    private static final int GRAVITY_LEFT = 1;
    private static final int GRAVITY_RIGHT = 2;

    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final float mTextSize;
    private final float mNormalTextSize;
    private final float mDividerHeight;
    private final int mCurrentColor;
    private final int mNormalColor;
    private final int mGravity;
    private String mLabel;
    private List<LrcEntryData> mEntries = Collections.emptyList();
    private long mTotalDuration;
    private int mCurrent = -1;
    private OnSeekListener mSeekListener;
    private boolean mDragging;
    private float mDownY;
    private float mDragOffset;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LrcView, defStyleAttr, 0);
        mTextSize = a.getDimension(R.styleable.LrcView_lrcTextSize, res.getDimension(R.dimen.lrc_text_size));
        mNormalTextSize = a.getDimension(R.styleable.LrcView_lrcNormalTextSize, mTextSize);
        mDividerHeight = a.getDimension(R.styleable.LrcView_lrcDividerHeight, res.getDimension(R.dimen.lrc_divider_height));
        mCurrentColor = a.getColor(R.styleable.LrcView_lrcCurrentTextColor, res.getColor(R.color.lrc_current_text_color, null));
        mNormalColor = a.getColor(R.styleable.LrcView_lrcNormalTextColor, res.getColor(R.color.lrc_normal_text_color, null));
        mLabel = a.getString(R.styleable.LrcView_lrcLabel);
        mGravity = a.getInt(R.styleable.LrcView_lrcTextGravity, 0);
        a.recycle();
        if (mLabel == null) mLabel = res.getString(R.string.lrc_label);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLrcData(LrcData data) {
        mEntries = data == null || data.entrys == null ? Collections.emptyList() : data.entrys;
        mCurrent = -1;
        invalidate();
    }

    public void setTotalDuration(long duration) {
        mTotalDuration = duration;
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Dragging is on while a listener is set. */
    public void setSeekListener(OnSeekListener listener) {
        mSeekListener = listener;
    }

    public void reset() {
        mEntries = Collections.emptyList();
        mCurrent = -1;
        mTotalDuration = 0;
        mDragging = false;
        mDragOffset = 0;
        invalidate();
    }

    /** Time in milliseconds; the current line is the last one started by then. */
    public void updateTime(long time) {
        int index = -1;
        for (int i = 0; i < mEntries.size() && mEntries.get(i).startTime <= time; i++) index = i;
        if (index != mCurrent) {
            mCurrent = index;
            if (!mDragging) invalidate();
        }
    }

    private float lineHeight() {
        return mTextSize + mDividerHeight;
    }

    private int centerLine() {
        int center = Math.max(mCurrent, 0) - Math.round(mDragOffset / lineHeight());
        return Math.max(0, Math.min(center, mEntries.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (mEntries.isEmpty()) {
            drawLine(canvas, mLabel, centerY, mCurrentColor, mTextSize);
            return;
        }
        int center = centerLine();
        int highlighted = mDragging ? center : mCurrent;
        int around = (int) (getHeight() / 2f / lineHeight()) + 1;
        for (int i = Math.max(0, center - around); i <= Math.min(mEntries.size() - 1, center + around); i++) {
            boolean current = i == highlighted;
            drawLine(canvas, mEntries.get(i).text, centerY + (i - center) * lineHeight(),
                    current ? mCurrentColor : mNormalColor, current ? mTextSize : mNormalTextSize);
        }
        if (mDragging) {
            mPaint.setColor(mCurrentColor);
            canvas.drawLine(getPaddingLeft(), centerY, getWidth() - getPaddingRight(), centerY, mPaint);
            long s = mEntries.get(center).startTime / 1000;
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTextSize(mNormalTextSize);
            canvas.drawText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60), getWidth() - getPaddingRight(),
                    centerY - mDividerHeight / 2, mPaint);
        }
    }

    private void drawLine(Canvas canvas, String text, float centerY, int color, float size) {
        mPaint.setColor(color);
        mPaint.setTextSize(size);
        float x;
        if (mGravity == GRAVITY_LEFT) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (mGravity == GRAVITY_RIGHT) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight();
        } else {
            mPaint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSeekListener == null || mEntries.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mSeekListener.onStartTrack();
                }
                if (mDragging) {
                    mDragOffset = event.getY() - mDownY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    int target = centerLine();
                    mDragging = false;
                    mDragOffset = 0;
                    mCurrent = target;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        mSeekListener.onProgress(mEntries.get(target).startTime);
                    }
                    mSeekListener.onStopTrack();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
