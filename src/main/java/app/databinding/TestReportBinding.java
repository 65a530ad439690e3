/*
 * Base for bindings that expose a report list: the subclass passes its root and the list's id, and
 * recyclerView is found once, unchecked.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The test report's view as its list observers read it: the recommendations' list (FragmentTestReportBinding). */
public abstract class TestReportBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    protected TestReportBinding(View root, int listId) {
        recyclerView = root.findViewById(listId);
    }
}
