/*
 * Appends one page of tea results to TeaActivity's teas list and tells its adapter whether another
 * page may follow. A page of fewer than 20 items ends loading; on failure the page counter steps
 * back and the error's message is toasted.
 */
package app.tea.observers;

import androidx.lifecycle.Observer;

import app.http.repository.UserManager;
import app.util3.ToastUtils;
import com.belveza.box.ui.tea.TeaActivity;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeaActivityListObserver implements Observer {
    public final TeaActivity activity;

    public TeaActivityListObserver(TeaActivity teaActivity) {
        this.activity = teaActivity;
    }

    @Override
    public void onChanged(Object obj) {
        TeaActivity teaActivity = this.activity;
        Intrinsics.checkNotNullParameter(teaActivity, "this$0");
        // Cleared on every emission, success or failure, before the result is examined.
        teaActivity.hasMore = false;
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object listValue = ResultReader.rawValue(obj);
        if (!(listValue instanceof Result.Failure)) {
            List list = (List) (listValue instanceof Result.Failure ? null : listValue);
            if (list == null) {
                // A success with a null list is treated as empty: loading stops and nothing is
                // inserted.
                list = EmptyList.INSTANCE;
            }
            if (list.isEmpty()) {
                teaActivity.isLoading = false;
                teaActivity.getTeaAdapter().setLoading(false);
                return;
            }
            // The old size is read before addAll so the insert range starts at the first new item:
            // with 3 teas and 20 new ones, positions 3 to 22 are announced.
            int size = teaActivity.teas.size();
            teaActivity.teas.addAll(list);
            int count = list.size();
            UserManager userManager = UserManager.INSTANCE;
            // 20 counts as a full page: 7 items switch loading off, exactly 20 keep it on so
            // another page can be requested.
            if (count < 20) {
                teaActivity.isLoading = false;
                teaActivity.getTeaAdapter().setLoading(false);
            } else {
                teaActivity.isLoading = true;
                teaActivity.getTeaAdapter().setLoading(true);
            }
            teaActivity.getTeaAdapter().notifyItemRangeInserted(size, list.size());
            return;
        }
        int i2 = teaActivity.page;
        // Page 1 is never decremented; a failure on page 3 sets it to 2, pointing back at the last
        // page that loaded.
        if (i2 != 1) {
            teaActivity.page = i2 - 1;
        }
        Throwable error = ResultReader.exceptionOf(obj);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
