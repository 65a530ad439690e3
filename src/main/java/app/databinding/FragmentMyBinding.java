/*
 * Binds the views of the fragment_my layout into typed final fields, so callers reach them without
 * looking up ids themselves. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an already inflated root straight to bind. bind looks up the
 * thirteen child views in a fixed order and builds the binding only when all are found. The root
 * must be a ScrollView because bind casts it to that type, and getRoot returns that same
 * ScrollView for the binding's whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The My tab (MyFragment, layout fragment_my): avatar and sex/age/height/weight, the health points entry
 * (to the trend), the messages entry with its unread dot, the two report entries, and the body figure
 * with the indicator list. Every view passed in is stored.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout's top view, kept as a ScrollView; getRoot hands it out as a plain View.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final LinearLayout viewTrendContainer;

  @NonNull
  public final TextView tvHealthyText;

  @NonNull
  public final LinearLayout viewMessageContainer;

  /**
   * Typed only as View, so whatever view class sits under view_point_message binds here without a
   * cast.
   */
  @NonNull
  public final View viewPointMessage;

  @NonNull
  public final TextView tvWaterReport;

  @NonNull
  public final TextView tvPhysiqueReport;

  @NonNull
  public final View viewBody;

  @NonNull
  public final RecyclerView recyclerViewMoisture;

  /**
   * Does no checks of its own; bind calls it only once every lookup has returned non-null.
   */
  public FragmentMyBinding(@NonNull ScrollView root,
      @NonNull ImageView imgAvatar,
      @NonNull TextView tvSex,
      @NonNull TextView tvAge,
      @NonNull TextView tvHeight,
      @NonNull TextView tvWeight,
      @NonNull LinearLayout viewTrendContainer,
      @NonNull TextView tvHealthyText,
      @NonNull LinearLayout viewMessageContainer,
      @NonNull View viewPointMessage,
      @NonNull TextView tvWaterReport,
      @NonNull TextView tvPhysiqueReport,
      @NonNull View viewBody,
      @NonNull RecyclerView recyclerViewMoisture) {
    this.root = root;
    this.imgAvatar = imgAvatar;
    this.tvSex = tvSex;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.viewTrendContainer = viewTrendContainer;
    this.tvHealthyText = tvHealthyText;
    this.viewMessageContainer = viewMessageContainer;
    this.viewPointMessage = viewPointMessage;
    this.tvWaterReport = tvWaterReport;
    this.tvPhysiqueReport = tvPhysiqueReport;
    this.viewBody = viewBody;
    this.recyclerViewMoisture = recyclerViewMoisture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attach false, so the returned root is not attached to
   * anything.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards; a non-null parent
    // still lets the inflater build layout params for the root. When attachToParent is true,
    // parent must not be null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block runs the lookups in layout order, and any null breaks out to the throw
    // below without reaching the constructor. For example, if tv_age is absent, img_avatar and
    // tv_sex succeed, id is left at R.id.tv_age, and the exception names that resource.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_trend_container;
      LinearLayout viewTrendContainer = rootView.findViewById(id);
      if (viewTrendContainer == null) {
        break missingId;
      }

      id = R.id.tv_healthy_text;
      TextView tvHealthyText = rootView.findViewById(id);
      if (tvHealthyText == null) {
        break missingId;
      }

      id = R.id.view_message_container;
      LinearLayout viewMessageContainer = rootView.findViewById(id);
      if (viewMessageContainer == null) {
        break missingId;
      }

      id = R.id.view_point_message;
      View viewPointMessage = rootView.findViewById(id);
      if (viewPointMessage == null) {
        break missingId;
      }

      id = R.id.tv_water_report;
      TextView tvWaterReport = rootView.findViewById(id);
      if (tvWaterReport == null) {
        break missingId;
      }

      id = R.id.tv_physique_report;
      TextView tvPhysiqueReport = rootView.findViewById(id);
      if (tvPhysiqueReport == null) {
        break missingId;
      }

      id = R.id.view_body;
      View viewBody = rootView.findViewById(id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.recycler_view_moisture;
      RecyclerView recyclerViewMoisture = rootView.findViewById(id);
      if (recyclerViewMoisture == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ScrollView.
      return new FragmentMyBinding((ScrollView) rootView, imgAvatar, tvSex, tvAge, tvHeight, tvWeight, viewTrendContainer, tvHealthyText, viewMessageContainer, viewPointMessage, tvWaterReport, tvPhysiqueReport, viewBody, recyclerViewMoisture);
    }
    // getResourceName turns the numeric id back into its package:type/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
