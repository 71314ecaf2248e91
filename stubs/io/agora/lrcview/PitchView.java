// Stand-in for the lyrics view library (io.agora.lrcview, not served): the lyric lines as bars passing a marker at the current time.
package io.agora.lrcview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.agora.lrcview.bean.LrcData;
import io.agora.lrcview.bean.LrcEntryData;

import java.util.Collections;
import java.util.List;

/** LRC lines carry no pitch, so every bar sits at mid height. */
public class PitchView extends View {
    /** The stretch of the song on screen: this much already sung left of the marker, this much to come right of it. */
    static final long PAST_MS = 2_000;
    static final long AHEAD_MS = 4_000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDoneColor;
    private final int mNormalColor;
    private List<LrcEntryData> mEntries = Collections.emptyList();
    private long mTime;

    public PitchView(Context context) {
        this(context, null);
    }

    public PitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PitchView, defStyleAttr, 0);
        mDoneColor = a.getColor(R.styleable.PitchView_pitchDoneTextColor, res.getColor(R.color.pitch_start, null));
        mNormalColor = a.getColor(R.styleable.PitchView_pitchNormalTextColor, res.getColor(R.color.pitch_end, null));
        a.recycle();
    }

    public void setLrcData(LrcData data) {
        mEntries = data == null || data.entrys == null ? Collections.emptyList() : data.entrys;
        invalidate();
    }

    /** Time in milliseconds. */
    public void updateTime(long time) {
        mTime = time;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float perMs = width / (PAST_MS + AHEAD_MS);
        float marker = PAST_MS * perMs;
        float top = height * 5 / 12;
        float bottom = height * 7 / 12;
        for (LrcEntryData e : mEntries) {
            if (e.endTime < mTime - PAST_MS || e.startTime > mTime + AHEAD_MS) continue;
            float x0 = marker + (e.startTime - mTime) * perMs;
            float x1 = Math.max(x0, marker + (e.endTime - mTime) * perMs - 2);
            if (x0 < marker) {
                mPaint.setColor(mDoneColor);
                canvas.drawRect(x0, top, Math.min(x1, marker), bottom, mPaint);
            }
            if (x1 > marker) {
                mPaint.setColor(mNormalColor);
                canvas.drawRect(Math.max(x0, marker), top, x1, bottom, mPaint);
            }
        }
        mPaint.setColor(mDoneColor);
        canvas.drawRect(marker - 1, 0, marker + 1, height, mPaint);
        canvas.drawCircle(marker, height / 2, (bottom - top) / 2, mPaint);
    }
}
