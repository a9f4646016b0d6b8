/*
 * Touch handling is split between two methods. onInterceptTouchEvent records the down point and
 * takes over the gesture once a pull is detected. onTouchEvent updates the header or footer label
 * and fires the listener on release. Both share downX, downY and pullState, and while refreshing
 * is set every pull is ignored until the listener calls one of the complete methods.
 */
package com.zq.controls.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.common.screen.ScreenUtils;

/**
 * A view that can be pulled down at its top to refresh, and pulled up at its bottom to load more.
 * The header shows the pull state and the last-updated label; the listener starts the work and
 * calls onPullDownRefreshComplete / onPullUpRefreshComplete when it is done.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Divides the finger distance, so the finger must travel twice refreshDistance.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    /**
     * The smallest movement in pixels that counts as a drag, so taps and small jitters never start
     * a pull.
     */
    private final int touchSlop;
    /**
     * 60 dp in pixels. The pull must cover this distance, after friction, to trigger on release.
     */
    private final int refreshDistance;
    private OnRefreshListener<T> listener;
    private boolean pullRefreshEnabled = true;
    /**
     * Off by default, and while off, sideways movement never blocks a pull.
     */
    private boolean checkMotionX;
    private float motionX;
    private CharSequence lastUpdated = "";
    private float downX, downY;
    /**
     * 1下拉，-1上拉，0没有拉动
     */
    private int pullState;
    /**
     * Set when the listener is fired and cleared only by onPullDownRefreshComplete or
     * onPullUpRefreshComplete; either one clears it.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = ScreenUtils.dip2px(context, 60);
        header = createLabel(context);
        footer = createLabel(context);
        // Called from the constructor, so a subclass implementation runs before the subclass's own
        // fields are set.
        refreshableView = createRefreshableView(context, attrs);
        addView(header);
        // Weight 1 with zero height lets the content take the space the header and footer leave.
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer);
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // This padding is in raw pixels, not dp.
        label.setPadding(0, 24, 0, 24);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Decides whether a downward drag at this moment is a pull; when it returns false, the drag is
     * left to the content.
     */
    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /**
     * @param check    是否识别横向滑动
     * @param distance 横向移动超过此距离(像素)时视为横向滑动，不拉动
     */
    public void setLastMotionX(boolean check, float distance) {
        checkMotionX = check;
        motionX = distance;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdated = label;
    }

    /**
     * Must be called after onPullDownToRefresh, or no further pull is accepted.
     */
    public void onPullDownRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        refreshing = false;
        footer.setVisibility(GONE);
    }

    /**
     * A pull needs pulling enabled, no refresh running and a listener set.
     */
    private boolean canPull() {
        return pullRefreshEnabled && !refreshing && listener != null;
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        pullState = 0;
    }

    private boolean detectPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Direction is fixed once, at the first move beyond touchSlop. Example with touchSlop 8:
        // dy 10 with the top reached gives 1, and dy -10 with the bottom reached gives -1. When
        // checkMotionX is on and x has moved more than motionX, no pull starts.
        if (pullState == 0 && !(checkMotionX && Math.abs(ev.getX() - downX) > motionX)) {
            if (dy > touchSlop && isReadyForPullDown()) {
                pullState = 1;
            } else if (dy < -touchSlop && isReadyForPullUp()) {
                pullState = -1;
            }
        }
        // Stays non-zero until the next down or release.
        return pullState != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
            // The down event is never taken, so the child still gets it for scrolling and clicks.
            return false;
        }
        // Returning true on a pull sends the rest of the gesture to onTouchEvent, which reuses the
        // down point stored here.
        return ev.getAction() == MotionEvent.ACTION_MOVE && detectPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            // When pulling is not possible, ordinary LinearLayout handling applies.
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
            // Claims the gesture so that later events arrive here.
            return true;
        }
        if (!detectPull(ev)) {
            // Consumes moves until a pull starts.
            return true;
        }
        boolean down = pullState > 0;
        // Distance in the pull direction divided by FRICTION; multiplying by pullState makes an
        // upward distance positive. Example with refreshDistance 120 px: 240 px down gives 120,
        // which is far; 200 px gives 100, which is not.
        boolean far = (ev.getY() - downY) * pullState / FRICTION >= refreshDistance;
        TextView label = down ? header : footer;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                label.setVisibility(VISIBLE);
                // A pull down shows the pull text and lastUpdated on two lines, while a pull up
                // shows only the load text.
                label.setText(down ? (far ? "松开刷新" : "下拉刷新") + "\n" + lastUpdated : far ? "松开加载" : "上拉加载");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture detects its direction anew.
                pullState = 0;
                // CANCEL never triggers a refresh, and a release short of far just hides the
                // label.
                if (far && ev.getAction() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    label.setVisibility(VISIBLE);
                    label.setText(down ? "正在刷新...\n" + lastUpdated : "正在加载...");
                    if (down) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    label.setVisibility(GONE);
                }
                break;
        }
        return true;
    }
}
