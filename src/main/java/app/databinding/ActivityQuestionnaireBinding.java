/*
 * Inflates include_recycler, then resolves its title bar and its list once in the private
 * constructor. The title bar is wrapped through TitleBarBinding.bind, and callers reach both
 * through the public fields after inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The questionnaire (QuestionnaireActivity) on include_recycler: the title bar over the list. */
public final class ActivityQuestionnaireBinding implements ViewBinding {
    public final View rootView;
    public final TitleBarBinding includedLayout;
    public final RecyclerView recyclerView;

    private ActivityQuestionnaireBinding(View rootView) {
        this.rootView = rootView;
        // The title bar view carries the id content_include, not a title-bar id, and its binding
        // is built from that view.
        includedLayout = TitleBarBinding.bind(rootView.findViewById(R.id.content_include));
        recyclerView = rootView.findViewById(R.id.list_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityQuestionnaireBinding inflate(LayoutInflater inflater) {
        return new ActivityQuestionnaireBinding(inflater.inflate(R.layout.include_recycler, null, false));
    }
}
