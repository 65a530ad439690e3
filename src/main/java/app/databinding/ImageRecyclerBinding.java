/*
 * Binding for image_recycler: a ConstraintLayout holding two images and a RecyclerView. inflate
 * builds the layout and fills the fields by id, and the constructor stores each view twice, under
 * a positional name and an alias.
 */
package app.databinding;

import android.view.LayoutInflater;
import com.belveza.box.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same views as the health target list names them (FragmentHealthyTargetPlanBinding). */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  public ImageRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.recyclerView = recyclerView;
    // Aliases point to the same objects, so imgBack == imgLeft, imgAdd == imgRight and
    // recyclerViewPlan == recyclerView.
    this.imgBack = imgLeft;
    this.imgAdd = imgRight;
    this.recyclerViewPlan = recyclerView;
  }

  /** image_recycler: back, title and add over the list of health target plans. */
  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    View root = inflater.inflate(R.layout.image_recycler, null, false);
    // Ids map by argument order: img_back fills the left image, img_add the right image,
    // recycler_view_plan the list.
    return new ImageRecyclerBinding((ConstraintLayout) root, root.findViewById(R.id.img_back),
        root.findViewById(R.id.img_add), root.findViewById(R.id.recycler_view_plan), root.findViewById(R.id.tv_title));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
