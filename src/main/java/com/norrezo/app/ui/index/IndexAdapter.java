/*
 * Drives the home screen list, which has a message header at position 0 followed either by one
 * cell per application or, when there are none, by a single placeholder row. setApplications and
 * setMsgBean store data and trigger refreshes. getItemViewType picks the row kind from position
 * and list size, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it.
 * Each holder captures the callback fields when it is constructed, so the click setters must run
 * before the list first lays out. Holders built earlier keep the old callbacks.
 */
package com.norrezo.app.ui.index;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.R;
import com.norrezo.app.bean.ApplicationBean;
import com.norrezo.app.bean.IndexMsgBean;

import java.util.ArrayList;
import java.util.List;

public final class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The callback receives the index of the tapped header state area, 0 to 3, as assigned in
     * MsgViewHolder.
     */
    public final void setMsgStateClickListener(Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        this.msgStateClick = onClick;
    }

    public final void setApplicationClickListener(Function1<? super String, Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        this.applicationClick = onClick;
    }

    public final void setNullApplicationClickListener(Function0<Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        this.nullApplicationClick = onClick;
    }

    public final void setAddQrClickListener(Function0<Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        this.addQrClick = onClick;
    }

    public final void setAddInputClickListener(Function0<Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        this.addInputClick = onClick;
    }

    public final void setWifiSetClickListener(Function0<Unit> onClick) {
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        this.wifiSetClick = onClick;
    }

    /**
     * Any type other than 310 and 313 builds an ApplicationHolder, so a new type added to
     * getItemViewType falls into that branch unless it is handled here. Layouts are inflated with
     * attachToRoot false, which leaves attaching the view to the RecyclerView.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        return viewType != 310 ?
                (viewType != 313 ? new ApplicationHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.index_rcy_application_item, parent, false), this.applicationClick) :
                        new NullApplicationViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.index_rcy_null_application_item, parent, false), this.nullApplicationClick)) :
                        new MsgViewHolder(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.index_rcy_msg_item, parent, false), this.msgStateClick,
                                this.addQrClick, this.addInputClick, this.wifiSetClick);
    }

    /**
     * There is one header row plus either the applications or one placeholder. For example, 3
     * applications give 4 rows and none give 2.
     */
    public int getItemCount() {
        if (applications.size() != 0) {
            return applications.size() + 1;
        } else {
            return 2;
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder for the same type.
     * Application rows start after the header, so position 3 binds applications.get(2). While
     * msgBean is null the header stays unbound, and setMsgBean later rebinds it.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int type = getItemViewType(position);
        if (type != 310) {
            if (type != 313) {
                ApplicationHolder applicationHolder = (ApplicationHolder) holder;
                applicationHolder.bind(this.applications.get(position - 1));
            } else {
                NullApplicationViewHolder viewHolder = (NullApplicationViewHolder) holder;
                viewHolder.bindClick();
            }
        } else if (msgBean != null) {
            MsgViewHolder msgViewHolder = (MsgViewHolder) holder;
            msgViewHolder.bind(msgBean);
        }
    }

    // 310: message header, 312: application item, 313: placeholder when there are no applications
    public int getItemViewType(int position) {
        if (position == 0) {
            return 310;
        } else if (this.applications.size() == 0) {
            return 313;
        } else {
            return 312;
        }
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * the adapter is attached. Any other layout manager, or one set afterwards, gets no lookup.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    int viewType = IndexAdapter.this.getItemViewType(position);
                    // Application cells take one span while the header and placeholder take four.
                    // On a four-column grid this puts four applications per row and gives the
                    // other rows the full width.
                    return viewType == 312 ? 1 : 4;
                }
            });
        }

    }

    /**
     * Only position 0 shows the bean, so only that row is refreshed.
     */
    public final void setMsgBean(IndexMsgBean msgBean) {
        Intrinsics.checkParameterIsNotNull(msgBean, "msgBean");
        this.msgBean = msgBean;
        notifyItemChanged(0);
    }

    /**
     * The caller's list reference is kept as is. A full refresh is needed because both the count
     * and the types after position 0 can change. For example, going from 0 to 2 applications turns
     * the placeholder at position 1 into an application cell and adds position 2.
     */
    public final void setApplications(List<ApplicationBean> applicationList) {
        Intrinsics.checkParameterIsNotNull(applicationList, "applicationList");
        this.applications = applicationList;
        applicationList.size();
        notifyDataSetChanged();
    }

    /**
     * Starts empty, so the list shows the header and placeholder before any data arrives.
     */
    private List<ApplicationBean> applications = new ArrayList<>();
    private IndexMsgBean msgBean;
    /**
     * Each callback defaults to a shared do-nothing instance, so holders are never given null,
     * which their constructors reject.
     */
    private Function1<? super Integer, Unit> msgStateClick = IndexAdapter.MsgStateClickNoOp.INSTANCE;
    private Function1<? super String, Unit> applicationClick = IndexAdapter.ApplicationClickNoOp.INSTANCE;
    private Function0<Unit> nullApplicationClick = IndexAdapter.NullApplicationClickNoOp.INSTANCE;
    private Function0<Unit> addQrClick = IndexAdapter.AddQrClickNoOp.INSTANCE;
    private Function0<Unit> addInputClick = IndexAdapter.AddInputClickNoOp.INSTANCE;
    private Function0<Unit> wifiSetClick = IndexAdapter.WifiSetClickNoOp.INSTANCE;

    /**
     * This and the classes below are the do-nothing defaults. Each is a single shared instance
     * whose invoke returns Unit, and its Lambda arity (0 or 1) matches the function interface it
     * implements.
     */
    final static class AddInputClickNoOp extends Lambda implements Function0 {
        public static final IndexAdapter.AddInputClickNoOp INSTANCE = new IndexAdapter.AddInputClickNoOp();

        public Object invoke() {
            this.noOp();
            return Unit.INSTANCE;
        }

        public final void noOp() {
        }

        AddInputClickNoOp() {
            super(0);
        }
    }

    final static class AddQrClickNoOp extends Lambda implements Function0 {
        public static final IndexAdapter.AddQrClickNoOp INSTANCE = new IndexAdapter.AddQrClickNoOp();


        public Object invoke() {
            this.noOp();
            return Unit.INSTANCE;
        }

        public final void noOp() {
        }

        AddQrClickNoOp() {
            super(0);
        }
    }

    /**
     * The argument is cast to String and checked for null, so a null or non-String argument throws
     * even though nothing else happens.
     */
    final static class ApplicationClickNoOp extends Lambda implements Function1 {
        public static final IndexAdapter.ApplicationClickNoOp INSTANCE = new IndexAdapter.ApplicationClickNoOp();

        public Object invoke(Object value) {
            this.onApplicationClick((String) value);
            return Unit.INSTANCE;
        }

        public final void onApplicationClick(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
        }

        ApplicationClickNoOp() {
            super(1);
        }
    }

    final static class NullApplicationClickNoOp extends Lambda implements Function0 {
        public static final IndexAdapter.NullApplicationClickNoOp INSTANCE = new IndexAdapter.NullApplicationClickNoOp();

        public Object invoke() {
            this.noOp();
            return Unit.INSTANCE;
        }

        public final void noOp() {
        }

        NullApplicationClickNoOp() {
            super(0);
        }
    }

    /**
     * The argument is unboxed through Number, so a non-numeric argument throws ClassCastException.
     */
    final static class MsgStateClickNoOp extends Lambda implements Function1 {
        public static final IndexAdapter.MsgStateClickNoOp INSTANCE = new IndexAdapter.MsgStateClickNoOp();

        public Object invoke(Object value) {
            this.invoke(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int it) {
        }

        MsgStateClickNoOp() {
            super(1);
        }
    }

    final static class WifiSetClickNoOp extends Lambda implements Function0 {
        public static final IndexAdapter.WifiSetClickNoOp INSTANCE = new IndexAdapter.WifiSetClickNoOp();

        public Object invoke() {
            this.noOp();
            return Unit.INSTANCE;
        }

        public final void noOp() {
        }

        WifiSetClickNoOp() {
            super(0);
        }
    }
}
