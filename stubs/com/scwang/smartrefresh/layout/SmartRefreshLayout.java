/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * a view group around one content child (the first child from the layout). Pulling the content
 * down while it is at its top starts a refresh, pulling it up while it is at its end starts a
 * load-more, each through its listener; a spinner shows in the band the pull opens, until
 * finishRefresh() / finishLoadMore(). Written from the app's calls.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Shifts one content child with the finger, then, past a set distance, keeps a band open at the
 * top or bottom and calls the matching listener until the finish call closes it. The header and
 * footer here are plain ProgressBar spinners, where the library shows its own header and footer
 * views.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    /** How far the content must be pulled to start a refresh or load-more, and the band then kept open. */
    private final int triggerDistance;
    private final int touchSlop;
    private final ProgressBar header;
    private final ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    /** Content shift: above 0 the header band is open, below 0 the footer band. */
    private float offset;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int spinnerSize = triggerDistance / 2;
        // Header and footer come first, so the content from the layout file is child 2.
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        addView(header, new LayoutParams(spinnerSize, spinnerSize));
        addView(footer, new LayoutParams(spinnerSize, spinnerSize));
        setOffset(0);
    }

    private View getContent() {
        return getChildCount() > 2 ? getChildAt(2) : null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The band closes at once here, while the library may keep the header open a short while
        // before closing.
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        animateTo(triggerDistance);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        animateTo(-triggerDistance);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        // The spinners wait outside the edges, centred in the band that a full pull opens.
        int size = header.getMeasuredHeight();
        int left = (r - l - header.getMeasuredWidth()) / 2;
        int headerTop = -(triggerDistance + size) / 2;
        header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + size);
        int footerTop = b - t + (triggerDistance - size) / 2;
        footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + size);
    }

    private void setOffset(float value) {
        offset = value;
        header.setTranslationY(value);
        footer.setTranslationY(value);
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        animator.start();
    }

    /** A pull starts when the content (or a view inside it) cannot scroll further that way. */
    private boolean startsDrag(float dy) {
        if (state != IDLE) {
            return false;
        }
        // A pull down is refused while no refresh listener is set, whereas the library still lets
        // the user pull to refresh then.
        if (dy > touchSlop && refreshListener != null && !canScroll(getContent(), -1)) {
            pullingDown = true;
        } else if (dy < -touchSlop && loadMoreListener != null && !canScroll(getContent(), 1)) {
            pullingDown = false;
        } else {
            return false;
        }
        downY += pullingDown ? touchSlop : -touchSlop;
        return true;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev.getY() - downY);
                }
                if (dragging) {
                    // The content follows the finger at half speed.
                    float shift = (ev.getY() - downY) / 2;
                    setOffset(pullingDown ? Math.max(0, shift) : Math.min(0, shift));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pullingDown && offset >= triggerDistance) {
                        startRefresh();
                    } else if (!pullingDown && -offset >= triggerDistance) {
                        startLoadMore();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
