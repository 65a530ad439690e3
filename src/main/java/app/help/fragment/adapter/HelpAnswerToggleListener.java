/*
 * Expands and collapses one Help item's answer on click through the item's ImageTextPairBinding. A
 * hidden answer is filled from Help.getAnswer and shown, and the image is turned to 90 degrees. A
 * shown answer is hidden and the image is set back to 0. The row's current visibility is the only
 * state, so each click flips it.
 */
package app.help.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.ImageTextPairBinding;

import com.belveza.box.bean.Help;

import kotlin.jvm.internal.Intrinsics;

public final class HelpAnswerToggleListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final Help help;

    public HelpAnswerToggleListener(ViewBinding viewBinding, Help help) {
        this.binding = viewBinding;
        this.help = help;
    }

    @Override
    public final void onClick(View view) {
        ViewBinding binding = this.binding;
        Help help = this.help;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(help, "$help");
        // The cast requires the stored binding to be an ImageTextPairBinding; any other binding
        // type throws ClassCastException.
        ImageTextPairBinding imageTextPairBinding = (ImageTextPairBinding) binding;
        TextView contentView = imageTextPairBinding.textView;
        Intrinsics.checkNotNullExpressionValue(contentView, "binding.tvContent");
        // Visibility 0 is View.VISIBLE, so both INVISIBLE and GONE count as collapsed and lead to
        // expansion.
        if (!(contentView.getVisibility() == 0)) {
            imageTextPairBinding.imageView.setRotation(90.0f);
            // The answer text is set again on every expansion, always from the Help this listener
            // captured.
            imageTextPairBinding.textView.setText(help.getAnswer());
            TextView textView = imageTextPairBinding.textView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
            textView.setVisibility(View.VISIBLE);
            return;
        }
        imageTextPairBinding.imageView.setRotation(0.0f);
        TextView textView2 = imageTextPairBinding.textView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvContent");
        // GONE, unlike INVISIBLE, removes the answer's space from the layout.
        textView2.setVisibility(View.GONE);
    }
}
