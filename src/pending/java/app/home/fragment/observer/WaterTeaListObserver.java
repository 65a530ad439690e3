/*
 * Rebuilds WaterFragment's tea list from a result after dismissing the dialog. When a_4 is not an
 * i.e_2.a, it is read as a GetCommonTeaResponse.Body whose user_list replaces the view model's
 * teaList. The entry whose code matches selectedTeaCode is marked selected in the adapter, and the
 * adapter is refreshed. selectedTeaCode is then cleared, so the match applies only to the first
 * list loaded after it was set. An i.e_2.a value instead shows the Throwable's message as a toast.
 */
package app.home.fragment.observer;

import com.belveza.box.bean.Tea;
import com.belveza.box.http.response.GetCommonTeaResponse;
import com.belveza.box.ui.home.fragment.WaterFragment;

import app.tea.adapter.ShowTeaAdapter;
import app.util3.ToastUtils;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WaterTeaListObserver implements c.n.v {

    public final WaterFragment fragment;

    public WaterTeaListObserver(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override
    public final void a(Object o) {
        WaterFragment waterFragment = this.fragment;
        i.e_2 result = (i.e_2) o;
        int defaultMode = WaterFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(waterFragment, "this$0");
        waterFragment.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            // teaList is cleared even if body turns out null, which leaves an empty list for the
            // full refresh below.
            waterFragment.getViewModel().teaList.clear();
            Object bodyValue = result.a_4;
            // a_4 is read again, and the earlier check already rules out i.e_2.a, so body is null
            // only when the value itself is null.
            GetCommonTeaResponse.Body body = bodyValue instanceof i.e_2.a ? null : (GetCommonTeaResponse.Body) bodyValue;
            if (body != null) {
                // The index is counted by hand. If it ever goes negative through int overflow,
                // throwIndexOverflow is called before anything is added.
                Iterator<Tea> iterator = body.getUser_list().iterator();
                int index = 0;
                int selectedIndex = -1;
                while (iterator.hasNext()) {
                    Tea next = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    waterFragment.getViewModel().teaList.add(next);
                    // With duplicate codes the last match wins. For example, codes A, B, A with
                    // selectedTeaCode A give selectedIndex 2.
                    if (Intrinsics.areEqual(next.getCode(), waterFragment.selectedTeaCode)) {
                        selectedIndex = index;
                    }
                    index = nextIndex;
                }
                // Restore the selection of the previously chosen tea
                if (selectedIndex != -1) {
                    ShowTeaAdapter adapter = waterFragment.getAdapter();
                    int previousPosition = adapter.selectedPosition;
                    // With no earlier selection only the new row is redrawn. Otherwise the row at
                    // previousPosition is redrawn too, so it is drawn against the new
                    // selectedPosition.
                    if (previousPosition == -1) {
                        adapter.selectedPosition = selectedIndex;
                    } else {
                        adapter.selectedPosition = selectedIndex;
                        adapter.notifyItemChanged(previousPosition);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
            }
            // This full refresh runs whether or not a match was found, so it covers rows added or
            // removed by the rebuild.
            waterFragment.getAdapter().notifyDataSetChanged();
            // Because the code is cleared after each successful load, a later load restores no
            // selection unless selectedTeaCode is set again.
            waterFragment.selectedTeaCode = "";
            return;
        }
        Throwable exceptionOrNull = i.e_2.a(value);
        if (exceptionOrNull != null) {
            String message = exceptionOrNull.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
