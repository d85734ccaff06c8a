package com.lanronex.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * The toolbar helper of the screens that include the base toolbar layout.
 */
public final class ToolbarUtils {

    /**
     * Sets the title into base_toolbar_title_tv and makes base_toolbar_back_img close the activity.
     */
    public static void initToolbar(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.base_toolbar_title_tv)).setText(title);
        // Both ids must be in the activity's current layout; a missing one throws a
        // NullPointerException.
        activity.findViewById(R.id.base_toolbar_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private ToolbarUtils() {
    }
}
