/*
 * Wraps the shared include_recycler layout. The title bar under R.id.content_include is wrapped in
 * a TitleBarBinding, and the list under R.id.list_view is kept as a RecyclerView. inflate is the
 * only entry point and builds the binding straight from the freshly inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The constitution reports' history (QuestionnaireRecordFragment) on include_recycler: the title bar over the list. */
public final class FragmentQuestionnaireReportListBinding implements ViewBinding {
    public final View rootView;
    public final TitleBarBinding includedLayout;
    public final RecyclerView recyclerView;

    /**
     * The root is kept as a plain View with no cast, so any top view type in include_recycler is
     * accepted.
     */
    private FragmentQuestionnaireReportListBinding(View rootView) {
        this.rootView = rootView;
        includedLayout = TitleBarBinding.bind(rootView.findViewById(R.id.content_include));
        recyclerView = rootView.findViewById(R.id.list_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentQuestionnaireReportListBinding inflate(LayoutInflater inflater) {
        return new FragmentQuestionnaireReportListBinding(inflater.inflate(R.layout.include_recycler, null, false));
    }
}
