/*
 * RxJava map step for the print-input editor of PrinterMagEditAct: it ignores the click item apart
 * from a null check and returns the current text of printer_input_print_edit, looked up under the
 * captured content view.
 */
package com.norrezo.app.ui.printer.mag.edit;

import android.view.View;
import android.widget.EditText;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import com.norrezo.app.AppResources;

final class PrintInputTextMapper
        implements Function
{
    final View contentView;

    PrintInputTextMapper(View contentView)
    {
        this.contentView = contentView;
    }

    @Override
    public Object apply(Object o)
    {
        return extractText(o);
    }

    public final String extractText(Object it)
    {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return ((EditText)contentView.findViewById(AppResources.ViewIds.printer_input_print_edit)).getText().toString();
    }
}
