package com.lanronex.base.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base popup: a PopupWindow of getLayoutRes() that drops down below its anchor, moved down by the
 * offset, and closes on a touch outside.
 */
public abstract class BasePopup extends PopupWindow {

    private View anchor;
    private int offset;

    public BasePopup(Activity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getLayoutRes and initView are called from this constructor, before a subclass's own
        // fields are initialised.
        setContentView(activity.getLayoutInflater().inflate(getLayoutRes(), null));
        setFocusable(true);
        // A background drawable is needed for a touch outside to close the popup on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        initView(activity);
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(Activity activity);

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void show() {
        // setAnchor must have run first; the offset shifts the popup down in pixels and defaults
        // to 0.
        showAsDropDown(anchor, 0, offset);
    }
}
