/*
 * Fills TeaDetailActivity's views from a loaded Tea: the toolbar title, a blurred background
 * image, the logo image and the name, origin, description and short-answer texts. A success
 * without a Tea changes nothing, and a failure only toasts the error's message when it has one.
 */
package app.tea.observers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.util3.ImageLoader;
import app.util3.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.belveza.box.R;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.tea.TeaDetailActivity;

import kotlin.Lazy;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class TeaDetailObserver implements Observer {
    public final TeaDetailActivity activity;

    public TeaDetailObserver(TeaDetailActivity teaDetailActivity) {
        this.activity = teaDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        TeaDetailActivity teaDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(teaDetailActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue((Result) obj, "it");
        Object tea_value = ResultReader.rawValue(obj);
        if (!(tea_value instanceof Result.Failure)) {
            Tea teaRequest = (Tea) (tea_value instanceof Result.Failure ? null : tea_value);
            // Returns before any view is touched, so content already on screen stays.
            if (teaRequest == null) {
                return;
            }
            teaDetailActivity.getBinding().toolbarNameText.setText(teaRequest.getTea());
            ImageView imageView = teaDetailActivity.getBinding().imgTeaBg;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgTeaBg");
            String imageUrl = teaRequest.getImageUrl();
            Lazy requestOptions = ImageLoader.requestOptions;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            Intrinsics.checkNotNullParameter(teaDetailActivity, "activity");
            // A null image URL becomes an empty string so load never receives null;
            // R.mipmap.avatar is the placeholder.
            RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(teaDetailActivity)
                    .load(imageUrl == null ? "" : imageUrl).placeholder(R.mipmap.avatar);
            // Blur radius 10 with sampling 3, so the image is scaled down by a factor of 3 before
            // it is blurred.
            BlurTransformation blur = new BlurTransformation(10, 3);
            requestBuilder.apply(new RequestOptions().transform(blur)).into(imageView);
            ImageView imageView2 = teaDetailActivity.getBinding().imgTeaLogo;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imgTeaLogo");
            // The logo goes through ImageLoader with the round launcher icon as placeholder and
            // dimen_18dp, converted to whole pixels through the application's resources, as the
            // last argument.
            ImageLoader.INSTANCE.loadImage(imageView2, teaDetailActivity, teaRequest.getImageUrl(), R.mipmap.ic_launcher_round, teaDetailActivity.getApp().getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
            // The same getTea value fills both the toolbar title and this body text.
            teaDetailActivity.getBinding().nameText.setText(teaRequest.getTea());
            teaDetailActivity.getBinding().originText.setText(teaRequest.getPlaceOfOrigin());
            teaDetailActivity.getBinding().descriptionText.setText(teaRequest.getSdescribe());
            teaDetailActivity.getBinding().shortAnswerText.setText(teaRequest.getShortAnswer());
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
