/*
 * RxJava map step for the name editor of PrinterMagEditAct: it ignores the click item apart from a
 * null check and returns the current text of printer_name_edit, looked up under the captured
 * content view.
 */
package com.norrezo.app.ui.printer.mag.edit;

import android.view.View;
import android.widget.EditText;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import com.norrezo.app.AppResources;

final class NameTextMapper
        implements Function
{
    final View contentView;

    NameTextMapper(View contentView)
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
        return ((EditText)contentView.findViewById(AppResources.ViewIds.printer_name_edit)).getText().toString();
    }
}
