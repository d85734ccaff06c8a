/*
 * Supplies a DialogFragment whose layout and placement come from subclass hooks. onCreate removes
 * the title, onCreateView inflates getLayoutRes(), onViewReady runs once the view exists, and
 * onStart positions the window from getAlignment(). Views are looked up by id through a cache that
 * lives until clearViewCache is called.
 */
package com.lanronex.base.dlg;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;

/**
 * Base dialog: a DialogFragment of getLayoutRes(), placed at the top, centre or bottom of the
 * screen as getAlignment() says.
 */
public abstract class BaseDlg extends DialogFragment {

    private HashMap<Integer, View> viewCache;

    protected abstract int getLayoutRes();

    protected DialogPosition getAlignment() {
        return DialogPosition.CENTER;
    }

    protected void onViewReady(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog itself is built after onCreate.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start because the dialog's window exists by now. TOP and BOT stretch
        // the window to full width with its height fitted to the content, while CENTER keeps the
        // window's own size.
        Window window = getDialog().getWindow();
        switch (getAlignment()) {
            case TOP:
                window.setGravity(Gravity.TOP);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case BOT:
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                break;
        }
    }

    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // There is no view yet, or none anymore: null is returned and not cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
