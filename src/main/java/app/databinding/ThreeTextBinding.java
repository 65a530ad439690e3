/*
 * Holds three text views of a ConstraintLayout row, each reachable under three field names:
 * tvTitle, firstText and t1tv are one view, and likewise for the second and third. Two
 * constructors take the texts in different argument orders, and each sets all nine fields while
 * dropping its image and extra view. bind uses the first one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUnit;

    /** The same three texts under the names of the binding's other version and of the test records' rows. */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView t1tv;

    @NonNull
    public final TextView t2tv;

    @NonNull
    public final TextView t3tv;

    /**
     * The texts come before the image here; img is accepted but not stored.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView tvTitle, @NonNull TextView tvContent,
                            @NonNull TextView tvUnit, @NonNull ImageView img) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvUnit = tvUnit;
        // The chained assignment gives firstText and t1tv the same reference as tvTitle.
        this.firstText = this.t1tv = tvTitle;
        this.secondText = this.t2tv = tvContent;
        this.thirdText = this.t3tv = tvUnit;
    }

  /**
   * The image comes first and a trailing view last, and neither is stored; firstText, secondText
   * and thirdText map to tvTitle, tvContent and tvUnit.
   */
  public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull View view) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
        this.tvTitle = this.t1tv = firstText;
        this.tvContent = this.t2tv = secondText;
        this.tvUnit = this.t3tv = thirdText;
  }

    /** A test record's row (item_test_record): its constitution, date and time. */
    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // Passes null for the image, which the constructor ignores; the views under t1tv, t2tv and
        // t3tv fill tvTitle, tvContent and tvUnit.
        return new ThreeTextBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.t1tv),
                rootView.findViewById(R.id.t2tv), rootView.findViewById(R.id.t3tv), (ImageView) null);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
