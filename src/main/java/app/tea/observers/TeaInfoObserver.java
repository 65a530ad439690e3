/*
 * Renders a loaded Tea into TeaInfoFragment: it stores the tea in the view model, loads its image
 * with Glide and fills title, detail, grams, short answer and brew time. It then sets the favorite
 * button from whether the tea's code appears in UserManager.teaList, the list
 * FavoriteToggleObserver edits. A failure only toasts the error's message.
 */
package app.tea.observers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.http.repository.UserManager;
import app.util3.ImageLoader;
import app.util3.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belveza.box.R;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.tea.TeaInfoFragment;

import kotlin.Lazy;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;

public final class TeaInfoObserver implements Observer {
    public final TeaInfoFragment fragment;

    public TeaInfoObserver(TeaInfoFragment teaInfoFragment) {
        this.fragment = teaInfoFragment;
    }

    @Override
    public void onChanged(Object obj) {
        TeaInfoFragment teaInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaInfoFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object tea_value = ResultReader.rawValue(obj);
        if (!(tea_value instanceof Result.Failure)) {
            Tea tea3 = (Tea) (tea_value instanceof Result.Failure ? null : tea_value);
            if (tea3 == null) {
                return;
            }
            // Stored before the views are filled so FavoriteToggleObserver can later add or remove
            // this tea from the favorites list.
            teaInfoFragment.getViewModel().currentTea = tea3;
            // This throws NullPointerException if the binding is still null when the result
            // arrives.
            ImageView imageView = teaInfoFragment.binding.imgTeaBg;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgTeaBg");
            String imageUrl = tea3.getImageUrl();
            Context context = teaInfoFragment.getContext();
            // Corner radius falls back to 15 when no resources are reachable
            int radius = 15;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    // dimen_15dp in whole pixels, for example 45 on a screen with density 3.
                    radius = resources.getDimensionPixelOffset(R.dimen.dimen_15dp);
                }
            }
            Lazy requestOptions = ImageLoader.requestOptions;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            Intrinsics.checkNotNullParameter(teaInfoFragment, "fragment");
            // A zero radius loads with no transform; any other radius center-crops and then rounds
            // the corners. Both paths use the round launcher icon as placeholder and load a null
            // URL as an empty string.
            if (radius == 0) {
                ((RequestBuilder) Glide.with(teaInfoFragment).load(imageUrl == null ? "" : imageUrl).placeholder(R.mipmap.ic_launcher_round))
                        .into(imageView);
            } else {
                ((RequestBuilder) Glide.with(teaInfoFragment).load(imageUrl == null ? "" : imageUrl).placeholder(R.mipmap.ic_launcher_round))
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
            }
            teaInfoFragment.binding.titleText.setText(tea3.getTea());
            teaInfoFragment.binding.detailText.setText(tea3.getDetailanswer());
            // tvMore is only ever made visible here, so once shown it stays visible when a later
            // tea fits within three lines.
            if (teaInfoFragment.binding.detailText.getLineCount() > 3) {
                View textView = teaInfoFragment.binding.tvMore;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMore");
                textView.setVisibility(View.VISIBLE);
            }
            // Appends the unit g to the gram value, so 5 becomes 5g.
            teaInfoFragment.binding.gramText.setText(Intrinsics.stringPlus(tea3.getTeaGram(), "g"));
            teaInfoFragment.binding.shortAnswerText.setText(tea3.getShortAnswer());
            String brewTime = tea3.getBrewTime();
            // Only the part before the first comma is kept, so 180,240 becomes 180.
            if (StringsKt.contains(brewTime, ",", false)) {
                brewTime = brewTime.substring(0, StringsKt.indexOf(brewTime, ",", 0, false));
                Intrinsics.checkNotNullExpressionValue(brewTime, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            float f2 = 0.0f;
            try {
                // Converts seconds to minutes as a float: 180 gives 3.0 and 90 gives 1.5; text
                // that is not an integer falls back to 0.0.
                f2 = Integer.parseInt(brewTime) / 60.0f;
            } catch (Exception e2) {
                f2 = 0.0f;
            }
            // The float's default string form is used, so whole minutes keep their trailing .0
            // before the unit.
            teaInfoFragment.binding.timeText.setText(f2 + " 分");
            String teaCode = tea3.getTeaCode();
            UserManager userManager = UserManager.INSTANCE;
            // Compares this tea's teaCode with each favorite's code; a match selects the button
            // and picks the second label. The loop only ever selects, so a button already selected
            // is not cleared here even though the label falls back to the first text.
            Iterator<Tea> it = UserManager.teaList.iterator();
            String str = "添加常用饮品";
            while (it.hasNext()) {
                if (Intrinsics.areEqual(teaCode, it.next().getCode())) {
                    teaInfoFragment.binding.favoriteButton.setSelected(true);
                    str = "取消常用饮品";
                }
            }
            teaInfoFragment.binding.favoriteButton.setText(str);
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
