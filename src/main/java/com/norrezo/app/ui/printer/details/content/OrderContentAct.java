/*
 * A screen that displays one text passed in by Companion.newIntent, with a back arrow and a back
 * label that both close the screen.
 */
package com.norrezo.app.ui.printer.details.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrezo.app.AppBaseAct;
import com.norrezo.app.R;

/**
 * Shows the content of one print order, passed in the "order_content" extra; back closes it.
 */
public final class OrderContentAct extends AppBaseAct {

    public static final Companion Companion = new Companion();

    /**
     * The key is shared by newIntent and initView, so both must use the same one.
     */
    private static final String ORDER_CONTENT = "order_content";

    @Override
    protected int getLayoutId() {
        return R.layout.order_content_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findCachedViewById(R.id.order_content_tv)).setText(getIntent().getStringExtra(ORDER_CONTENT));
    }

    @Override
    protected void initListeners() {
        // One listener serves both the arrow image and the label, so either one closes the screen.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        findCachedViewById(R.id.order_content_back_img).setOnClickListener(back);
        findCachedViewById(R.id.order_content_back_tv).setOnClickListener(back);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds the intent that shows the given order content.
         */
        public final Intent newIntent(Context context, String content) {
            // A null content makes the text view show empty text.
            Intent intent = new Intent(context, OrderContentAct.class);
            intent.putExtra(ORDER_CONTENT, content);
            return intent;
        }
    }
}
