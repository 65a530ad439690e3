/*
 * Handles the result of toggling the shown tea in or out of the favorites held in
 * UserManager.teaList. On success it flips favoriteButton's selected state and label and mirrors
 * the change in that shared list, which TeaInfoObserver scans to set the button's starting state;
 * on failure it only toasts the error's message.
 */
package app.tea.observers;

import androidx.lifecycle.Observer;

import app.http.repository.UserManager;
import app.util3.ToastUtils;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.tea.TeaInfoFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteToggleObserver implements Observer {
    public final TeaInfoFragment fragment;

    public FavoriteToggleObserver(TeaInfoFragment teaInfoFragment) {
        this.fragment = teaInfoFragment;
    }

    @Override
    public void onChanged(Object obj) {
        TeaInfoFragment teaInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaInfoFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object collect_value = ResultReader.rawValue(obj);
        if (!(collect_value instanceof Result.Failure)) {
            // The branch follows the button's state before this result: selected means the tea was
            // a favorite and is now removed. The button flips even when currentTea is null; only
            // the list update is skipped.
            if (teaInfoFragment.binding.favoriteButton.isSelected()) {
                teaInfoFragment.binding.favoriteButton.setSelected(false);
                teaInfoFragment.binding.favoriteButton.setText("添加常用饮品");
                Tea collectTea = teaInfoFragment.getViewModel().currentTea;
                if (collectTea != null) {
                    UserManager userManager = UserManager.INSTANCE;
                    // Removes every entry TeaCodeMatcher accepts for the current tea, so repeated
                    // entries all go.
                    CollectionsKt.removeAll(UserManager.teaList, new TeaCodeMatcher(collectTea));
                    return;
                }
                return;
            }
            teaInfoFragment.binding.favoriteButton.setSelected(true);
            teaInfoFragment.binding.favoriteButton.setText("取消常用饮品");
            Tea collectTea2 = teaInfoFragment.getViewModel().currentTea;
            if (collectTea2 != null) {
                UserManager userManager = UserManager.INSTANCE;
                List<Tea> teaList = UserManager.teaList;
                String teaName = collectTea2.getTea();
                String teaCode = collectTea2.getTeaCode();
                // Adds a minimal Tea with the code as the second and the name as the fourth
                // constructor argument and every other argument empty; no check for an existing
                // entry is made here.
                teaList.add(new Tea("", teaCode, "", teaName, "", "", "", "", "", "", ""));
                return;
            }
            return;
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
