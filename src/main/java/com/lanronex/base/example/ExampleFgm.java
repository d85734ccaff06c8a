/*
 * Fragment that shows a name in one text view, driven by the injected presenter. It attaches
 * itself to the presenter in initView. In initListeners it pushes a fixed name, starts a login and
 * makes a tap on the text view start another login. The presenter is detached in onDestroy. Views
 * are looked up through a per-fragment cache that is emptied in onDestroyView, since the cached
 * views belong to the torn-down hierarchy.
 */
package com.lanronex.base.example;

import android.view.View;
import android.widget.TextView;

import com.lanronex.base.BaseFgm;
import com.lanronex.base.R;

import java.util.HashMap;

public final class ExampleFgm extends BaseFgm implements ExampleContract.ExampleView {

    public static final Companion Companion = new Companion();

    public ExampleContract.ExamplePresenter pst;
    private HashMap<Integer, View> viewCache;

    public final ExampleContract.ExamplePresenter getPst() {
        return pst;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.example_fgm;
    }

    @Override
    protected void initView() {

        pst.attach(this);
        // Presenter is attached before any view call so setUserName in initListeners reaches this
        // view.
        TextView exampleFgmTv = (TextView) findCachedViewById(R.id.example_fgm_tv);
        exampleFgmTv.setText("are u ok");
    }

    @Override
    protected void initListeners() {

        pst.setUserName("王小明");
        // Any name returned by this login replaces the fixed one through LoginObserver and
        // showName.
        pst.login("1321", "321312");
        ((TextView) findCachedViewById(R.id.example_fgm_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPst().login("131111111121", "1111111111111");
            }
        });
    }

    @Override
    public void showName(String name) {
        TextView exampleFgmTv = (TextView) findCachedViewById(R.id.example_fgm_tv);
        exampleFgmTv.setText(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pst.detach();
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view is created, or after it is destroyed, there is no root, so null is
            // returned and nothing is cached; a later call can still succeed.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public static final class Companion {

        private Companion() {}
    }
}
