/*
 * Screen that edits one printer setting, chosen by the printer_edit_type extra: 816 for the input
 * field, 817 for the max value, 819 for the name, each set by a Companion intent factory. initView
 * attaches the presenter, inflates only the matching ViewStub and wires its button: clicks are
 * throttled, empty text is rejected with a toast, and the text goes to the matching presenter
 * update along with the printer_id extra. When the presenter reports back through
 * showResultMessage, the message is toasted and the screen closes; onDestroy detaches the
 * presenter. The presenter field must be set before initView, or initView, getPresenter and
 * onDestroy throw.
 */
package com.norrezo.app.ui.printer.mag.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.ToolbarUtils;
import com.norrezo.app.AppResources;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class PrinterMagEditAct extends com.norrezo.app.AppBaseAct
        implements PrinterMagEditContract.View
{
    /**
     * The single holder of the intent factories, reached as PrinterMagEditAct.Companion.
     */
    public static final Companion Companion = new Companion();
    /**
     * Map from id to View, built on the first findViewCached call; nothing else reads it.
     */
    private HashMap viewCache;
    /**
     * Set from the intent in initView; a missing extra gives 0, which falls into the throwing
     * default branch.
     */
    private int editType;
    public PrinterMagEditContract.Presenter presenter;

    public final PrinterMagEditContract.Presenter getPresenter()
    {
        // Copies the field into a local so the null check and the return see the same value.
        PrinterMagEditContract.Presenter presenter = this.presenter;
        if (presenter == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

    @Override
    protected void initView(Bundle bundle)
    {
        PrinterMagEditContract.Presenter presenter = this.presenter;
        if (presenter == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Attaching comes first, so the presenter has its view before any button can send an
        // update.
        presenter.attach(this);
        editType = getIntent().getIntExtra("printer_edit_type", 0);
        String title;
        switch (editType)
        {
            default:
                // Writing throw sneakyThrow(...) tells the compiler this branch never completes,
                // so title is definitely assigned after the switch, while the
                // IllegalAccessException leaves initView without being declared.
                throw sneakyThrow(new IllegalAccessException("PrinterMagEditAct not this type " + editType));
            case 816:
                setupInputView();
                title = getString(com.norrezo.app.R.string.printer_edit_input_title_str);
                break;
            case 817:
                setupMaxView();
                title = getString(com.norrezo.app.R.string.printer_edit_max_title_str);
                break;
            case 819:
                setupNameView();
                title = getString(com.norrezo.app.R.string.printer_edit_name_title_str);
                break;
        }
        // title is set in every case that does not throw, so this check cannot fail.
        Intrinsics.checkExpressionValueIsNotNull(title, "when (nowType) {\n       \u2026wType\")\n                }");
        ToolbarUtils.initToolbar(this, title);
    }

    private  void setupInputView()
    {
        // A ViewStub can be inflated only once, so each setup method may run at most once per
        // activity; the returned view scopes every later lookup.
        final View contentView = ((ViewStub)findViewById(AppResources.ViewIds.printer_mag_edit_input_vs)).inflate();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "view");
        // throttleFirst lets the first click through and drops the rest for 500 ms: clicks at 0,
        // 200 and 600 ms give two events, at 0 and 600.
        com.jakewharton.rxbinding2.view.RxView.clicks((Button)contentView.findViewById(AppResources.ViewIds.printer_input_print_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Object>()
        {
            @Override
            public final boolean test(Object it)
            {
                Intrinsics.checkParameterIsNotNull(it, "it");
                View view = contentView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                EditText text = (EditText)view.findViewById(AppResources.ViewIds.printer_input_print_edit);
                Intrinsics.checkExpressionValueIsNotNull(text, "view.printer_input_print_edit");
                CharSequence content = text.getText();
                // Empty text shows a toast and stops the event, so updateContent never gets an
                // empty string.
                if (content == null || content.length() == 0)
                {
                    showToastById(com.norrezo.app.R.string.printer_edit_not_null_str);
                    return false;
                }
                return true;
            }
        }).map(new PrintInputTextMapper(contentView)).subscribe(new Consumer()
        {
            @Override
            public void accept(Object object)
            {
                String content = (String)object;
                PrinterMagEditContract.Presenter presenter = getPresenter();
                // A missing printer_id extra gives 0; createInputIntent always sets it.
                int id = getIntent().getIntExtra("printer_id", 0);
                Intrinsics.checkExpressionValueIsNotNull(content, "it");
                presenter.updateContent(id, content);
            }
        });
    }

    private  void setupMaxView()
    {
        final View contentView = ((ViewStub)findViewById(AppResources.ViewIds.printer_mag_edit_max_vs)).inflate();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "view");
        // Same pipeline as the input editor, applied to the max field and its button.
        com.jakewharton.rxbinding2.view.RxView.clicks((Button)contentView.findViewById(AppResources.ViewIds.printer_max_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Object>()
        {
            @Override
            public final boolean test(Object it)
            {
                Intrinsics.checkParameterIsNotNull(it, "it");
                View view = contentView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                EditText text = (EditText)view.findViewById(AppResources.ViewIds.printer_max_edit);
                Intrinsics.checkExpressionValueIsNotNull(text, "view.printer_max_edit");
                CharSequence content = text.getText();
                // Only rejects empty text; the layout takes digits only, at most nine, so parseInt
                // always gets an int.
                if (content == null || content.length() == 0)
                {
                    showToastById(com.norrezo.app.R.string.printer_edit_not_null_str);
                    return false;
                }
                return true;
            }
        }).map(new MaxTextMapper(contentView)).subscribe(new Consumer()
        {
            @Override
            public void accept(Object object)
            {
                String maxText = (String)object;
                PrinterMagEditContract.Presenter presenter = getPresenter();
                int id = getIntent().getIntExtra("printer_id", 0);
                Intrinsics.checkExpressionValueIsNotNull(maxText, "it");
                // The text is converted with Integer.parseInt, so updatePosition receives an int
                // rather than the entered string.
                presenter.updatePosition(id, Integer.parseInt(maxText));
            }
        });
    }

    private  void setupNameView()
    {
        final View contentView = ((ViewStub)findViewById(AppResources.ViewIds.printer_mag_edit_name_vs)).inflate();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "view");
        ((EditText)contentView.findViewById(AppResources.ViewIds.printer_name_edit)).setText(getIntent().getStringExtra("printer_name"));
        com.jakewharton.rxbinding2.view.RxView.clicks((Button)contentView.findViewById(AppResources.ViewIds.printer_name_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Object>()
        {
            @Override
            public final boolean test(Object it)
            {
                Intrinsics.checkParameterIsNotNull(it, "it");
                View view = contentView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                EditText text = (EditText)view.findViewById(AppResources.ViewIds.printer_name_edit);
                Intrinsics.checkExpressionValueIsNotNull(text, "view.printer_name_edit");
                CharSequence content = text.getText();
                if (content == null || content.length() == 0)
                {
                    showToastById(com.norrezo.app.R.string.printer_edit_not_null_str);
                    return false;
                }
                return true;
            }
        }).map(new NameTextMapper(contentView)).subscribe(new Consumer()
        {
            @Override
            public void accept(Object object)
            {
                String name = (String)object;
                PrinterMagEditContract.Presenter presenter = getPresenter();
                int id = getIntent().getIntExtra("printer_id", 0);
                Intrinsics.checkExpressionValueIsNotNull(name, "it");
                // updatePrinterName receives the text as typed, with no trimming.
                presenter.updatePrinterName(id, name);
            }
        });
    }

    @Override
    protected void initListeners() {}

    @Override
    protected  int getLayoutId()
    {
        return com.norrezo.app.R.layout.printer_mag_edit_act;
    }

    @Override
    public void showResultMessage(String msg)
    {
        // Any message the presenter passes here is toasted, and then finish() closes the editor
        // whatever the message says.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        showToast(msg); //toast
        finish();
    }

    @Override
    protected void onDestroy()
    {
        PrinterMagEditContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Detaches before super.onDestroy; a presenter that was never set throws here just as it
        // does in initView.
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Looks a view up once per id and caches it; a cached null is looked up again on the next call.
     */
    public View findViewCached(int id)
    {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(id));
        if (view == null)
        {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the checked exception is thrown as it is; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * Also carries the name, for the pre-filled name editor (type 819).
         */
        public final Intent createNameIntent(Context context, int printerId, String printerName)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(printerName, "printerName");
            Intent intent = new Intent(context, PrinterMagEditAct.class);
            intent.putExtra("printer_id", printerId);
            intent.putExtra("printer_name", printerName);
            intent.putExtra("printer_edit_type", 819);
            return intent;
        }

        /**
         * Puts no name extra, since the input editor (type 816) does not read one.
         */
        public final Intent createInputIntent(Context context, int printerId)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PrinterMagEditAct.class);
            intent.putExtra("printer_id", printerId);
            intent.putExtra("printer_edit_type", 816);
            return intent;
        }

        /**
         * Type 817 selects the max editor; as with the other factories, the caller's printerId
         * becomes printer_id.
         */
        public final Intent createMaxIntent(Context context, int printerId)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PrinterMagEditAct.class);
            intent.putExtra("printer_id", printerId);
            intent.putExtra("printer_edit_type", 817);
            return intent;
        }
    }
}
