/*
 * Runnable that focuses the wrapped EditText, moves the cursor to the end and shows the soft
 * keyboard for it.
 */
package app.chat.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 获取输入框焦点，光标移到末尾并弹出键盘
 */
public final class FocusRequester implements Runnable {

	public final EditText editText;

	public FocusRequester(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void run() {
		this.editText.requestFocus();
		// A selection index equal to the length, such as 5 for five characters, is the end.
		this.editText.setSelection(this.editText.getText().toString()
				.length());

		InputMethodManager imm = (InputMethodManager) this.editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this.editText, InputMethodManager.SHOW_FORCED);
	}
}
