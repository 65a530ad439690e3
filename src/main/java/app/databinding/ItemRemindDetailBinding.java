/*
 * Inflates item_remind_detail and keeps its time and action TextViews plus the time and voice
 * icons. inflate is the only public way to build one. It creates the row unattached, adds it to
 * parent if asked, and then the private constructor does all four lookups once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** item_remind_detail: one step of a plan's day (time, what to do, time and voice icons). */
public final class ItemRemindDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final ImageView imgTime;
    @NonNull
    public final ImageView imgVoice;

    /**
     * The lookups search only this row's subtree, so several rows under one parent never pick up
     * each other's views.
     */
    private ItemRemindDetailBinding(View rootView) {
        this.rootView = rootView;
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.tvAction = rootView.findViewById(R.id.tv_action);
        this.imgTime = rootView.findViewById(R.id.img_time);
        this.imgVoice = rootView.findViewById(R.id.img_voice);
    }

    @NonNull
    public static ItemRemindDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the returned view is the row itself.
        View root = inflater.inflate(R.layout.item_remind_detail, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRemindDetailBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
