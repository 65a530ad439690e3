/*
 * Exposes fragment_home's views as fields for the home screen, resolving them all once in the
 * constructor through Views.find. The public constructor accepts any already inflated root, while
 * inflate builds a fresh, unattached one. Either way the fields are final and stay tied to that
 * root for the binding's life.
 */
package app.databinding;

import static app.databinding.Views.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** HomeFragment's layout (fragment_home): the box or the bind button, the menu, help links, four recommended teas. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final Button btnBind;
    public final TextView tvDevice;
    public final TextView tvNoBindTips;
    public final ImageView imgBanner;
    public final TextView tvTips;
    public final ImageView imgMusic;
    public final ImageView imgMenuMore;
    public final TextView tvHelp;
    public final TextView tvQuestion;
    public final View viewMoreRecommend;
    /**
     * The four recommend slots pair by number: imgRecommendN goes with tvRecommendN, so indexes 1
     * to 4 must stay in step when one of them changes.
     */
    public final ImageView imgRecommend1;
    public final ImageView imgRecommend2;
    public final ImageView imgRecommend3;
    public final ImageView imgRecommend4;
    public final TextView tvRecommend1;
    public final TextView tvRecommend2;
    public final TextView tvRecommend3;
    public final TextView tvRecommend4;

    public FragmentHomeBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each result is assigned once to a final field, so the binding cannot later be pointed at
        // another root; the type of the target field decides what find returns.
        btnBind = find(rootView, R.id.btn_bind);
        tvDevice = find(rootView, R.id.tv_device);
        tvNoBindTips = find(rootView, R.id.tv_no_bind_tips);
        imgBanner = find(rootView, R.id.img_banner);
        tvTips = find(rootView, R.id.tv_tips);
        imgMusic = find(rootView, R.id.img_music);
        imgMenuMore = find(rootView, R.id.img_menu_more);
        tvHelp = find(rootView, R.id.tv_help);
        tvQuestion = find(rootView, R.id.tv_question);
        viewMoreRecommend = find(rootView, R.id.view_more_recommend);
        imgRecommend1 = find(rootView, R.id.img_recommend_1);
        imgRecommend2 = find(rootView, R.id.img_recommend_2);
        imgRecommend3 = find(rootView, R.id.img_recommend_3);
        imgRecommend4 = find(rootView, R.id.img_recommend_4);
        tvRecommend1 = find(rootView, R.id.tv_recommend_1);
        tvRecommend2 = find(rootView, R.id.tv_recommend_2);
        tvRecommend3 = find(rootView, R.id.tv_recommend_3);
        tvRecommend4 = find(rootView, R.id.tv_recommend_4);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller decides where the returned root goes, and no
        // layout params are taken from a container.
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, null, false));
    }
}
