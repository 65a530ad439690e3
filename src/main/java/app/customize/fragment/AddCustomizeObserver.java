/*
 * Handles the result of adding customize entries, either one at a time or in a batch, as set by
 * the fragment's containsSlash flag. On a result with no exception and no errors, it shows a
 * success toast, posts the view model's customize on the event bus and leaves the screen. If there
 * are errors, a batch shows a popup with the success and error counts and stores the response in
 * pendingBody. A single add instead shows a toast chosen by the first error's code. A result that
 * carries an exception shows that exception's message as a toast.
 */
package app.customize.fragment;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.bean.Customize;
import com.belveza.box.http.response.UploadCustomizeResponse;
import com.belveza.box.ui.customize.fragment.AddCustomizeFragment;

import app.databinding.ButtonBarBinding;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.BulkResultPopup;
import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class AddCustomizeObserver implements Observer {

    public final AddCustomizeFragment fragment;

    public AddCustomizeObserver(AddCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AddCustomizeFragment fragment = this.fragment;
        Result it = (Result) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.valueOf(it);
        String content;
        if (ResultReader.exceptionOf(it) == null) {
            // A Failure or null body yields null, and the observer then does nothing at all.
            UploadCustomizeResponse.Body body = (UploadCustomizeResponse.Body) (value instanceof Result.Failure ? null : value);
            if (body != null) {
                if (body.getErrors().isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    String prefix;
                    // The prefix marks a batch add in the toast text; a single add gets the plain
                    // success text.
                    prefix = fragment.containsSlash ? "批量" : "";
                    content = builder.append(prefix).append("添加成功").toString();
                    ToastUtils.show(content);
                    fragment.getEventBus().post(fragment.getViewModel().customize);
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    // When there is nothing to pop from the back stack, the activity is finished
                    // so the screen still closes.
                    if (!controller.popBackStack()) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    if (fragment.containsSlash) {
                        fragment.pendingBody = body;
                        BaseDialog dialog = (BulkResultPopup) fragment.pickerDialog.getValue();
                        // The counts are derived from the fragment's questionCount: 10 questions
                        // with 3 errors set textSecond to 7 and textFirst to 3.
                        int success = fragment.questionCount - body.getErrors().size();
                        int error = body.getErrors().size();
                        ButtonBarBinding binding = (ButtonBarBinding) dialog.binding;
                        binding.textSecond.setText(String.valueOf(success));
                        binding.textFirst.setText(String.valueOf(error));
                        ((BulkResultPopup) fragment.pickerDialog.getValue()).show();
                    } else {
                        // Only the first error is read. Codes 1, 2 and 3 each get their own
                        // failure text, and any other code gets the generic one.
                        int errorCode = ((Customize) body.getErrors().get(0)).getError_code();
                        switch (errorCode) {
                            case 1:
                                content = "添加失败,重复性问题！";
                                break;
                            case 2:
                                content = "添加失败,未匹配到答案(问答数量不匹配)";
                                break;
                            case 3:
                                content = "添加失败,超出最大数量限制";
                                break;
                            default:
                                content = "添加失败,未知异常";
                        }
                        ToastUtils.show(content);
                    }
                }
            }
        } else {
            Throwable throwable = ResultReader.exceptionOf(it);
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

}
