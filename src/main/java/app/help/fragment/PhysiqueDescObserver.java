/*
 * Shows one Help record from each successful kotlin Result on the PhysiqueDescFragment's
 * TextStackBinding, and shows the exception message as a toast on failure. The description goes to
 * the header include's title, the type content to the subtitle, and the taboo text to the main
 * title.
 */
package app.help.fragment;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import app.databinding.TextStackBinding;
import app.ui.base.BaseFragment;

import com.belveza.box.bean.Help;
import com.belveza.box.ui.help.fragment.PhysiqueDescFragment;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class PhysiqueDescObserver implements Observer {
    public final PhysiqueDescFragment fragment;

    public PhysiqueDescObserver(PhysiqueDescFragment physiqueDescFragment) {
        this.fragment = physiqueDescFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            // A Result.Failure value becomes null, so a success that carries no Help leaves all
            // three texts as they were.
            Help help = (Help) (value instanceof Result.Failure ? null : value);
            if (help != null) {
                // The binding is fetched and checked again before each of the three writes.
                // checkNotNull throws NullPointerException if getBinding returns null, which stops
                // the remaining writes.
                TextStackBinding descBinding = (TextStackBinding) baseFragment.getBinding();
                Intrinsics.checkNotNull(descBinding);
                // The header include's titleText and the outer titleText are separate views, so
                // the description and the taboo text do not overwrite each other.
                descBinding.headerInclude.titleText.setText(help.getDesc());
                TextStackBinding typeBinding = (TextStackBinding) baseFragment.getBinding();
                Intrinsics.checkNotNull(typeBinding);
                typeBinding.subtitleText.setText(help.getTypecontent());
                TextStackBinding tabooBinding = (TextStackBinding) baseFragment.getBinding();
                Intrinsics.checkNotNull(tabooBinding);
                tabooBinding.titleText.setText(help.getTaboo());
            }
        } else {
            Throwable exceptionOrNull = ResultReader.exceptionOf(result);
            if (exceptionOrNull == null) {
                return;
            }
            String message = exceptionOrNull.getMessage();
            // No toast is shown when the exception has no message.
            if (message == null) {
                return;
            }
            ToastUtils.show(message);
        }
    }
}
