/*
 * Binds the group_list layout. inflate builds it without a parent, finds the content group, the
 * list and the text by id, and binds action_panel through TitleBarBinding2.bind. The constructor
 * keeps the group, the title bar binding and the list, the last two also under alias names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class GroupListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final TitleBarBinding2 groupTitle;

  @NonNull
  public final RecyclerView recyclerItem;

  /** groupTitle and recyclerItem under the names CalendarHistoryActivity reads. */
  @NonNull
  public final TitleBarBinding2 actionPanel;

  @NonNull
  public final RecyclerView recyclerView;

  public GroupListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContent,
      @NonNull ImageView ivIcon, @NonNull TitleBarBinding2 groupTitle,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupTitle = groupTitle;
    this.recyclerItem = recyclerItem;
    this.actionPanel = groupTitle;
    this.recyclerView = recyclerItem;
  }

  /** Inflates group_list, the calendar history (no icon in it). */
  @NonNull
  public static GroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root's layout_ attributes stay unapplied until a container
    // adds the view.
    View root = inflater.inflate(R.layout.group_list, null, false);
    // The action_panel lookup is handed straight to TitleBarBinding2.bind. The other lookups are
    // stored as findViewById returns them, which is null for an id not in the tree.
    return new GroupListBinding((ConstraintLayout) root, root.findViewById(R.id.group_content), null,
        TitleBarBinding2.bind(root.findViewById(R.id.action_panel)), root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.tv_text));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
