/*
 * Shows the conversation screen as a centered floating window 80 percent of the screen wide and 60
 * percent high. The back row is hidden and a close row finishes the activity. Long-pressing a menu
 * item of type 0 or 1 opens a styled text popup near the pressed row, and a touch-down hides the
 * soft keyboard.
 */
package cn.jalsavel.elnolix.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.chat.ui.MenuItem;
import app.sdk.chat.ui.StyledDialog;

public class KSConversationDialogActivity extends KSConversationActivity implements View.OnClickListener,
		View.OnTouchListener {
	
	@Override
	public void onCreate(Bundle tmp) {
		super.onCreate(tmp);
		// The keyboard from the parent activity may be absent, so dialog mode is set only when it
		// exists.
		if (keyboard != null) {
			keyboard.setIsDialog(true);
		}
		Window dialogWindow = KSConversationDialogActivity.this.getWindow();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp;
		lp = dialogWindow.getAttributes();
		Display d = getWindowManager().getDefaultDisplay();
		Point point = new Point();
		d.getSize(point);
		// On a 1080 by 1920 display this gives a window 864 wide and 1152 high.
		lp.height = (int) (point.y * 0.6); // 高度设置为屏幕的0.6
		lp.width = (int) (point.x * 0.8); // 宽度设置为屏幕的0.8
		lp.gravity = Gravity.CENTER;// 设置显示位置为屏幕的中心
		dialogWindow.setAttributes(lp);
		// Both rows are found by resource name and used without a null check, so the layout must
		// define back_rl and close_rl.
		LinearLayout backRL = (LinearLayout) findViewById(getResources().getIdentifier("back_rl", "id", getPackageName()));
		backRL.setVisibility(View.INVISIBLE);
		LinearLayout closeRL = (LinearLayout) findViewById(getResources().getIdentifier("close_rl", "id", getPackageName()));
		closeRL.setVisibility(View.VISIBLE);
		closeRL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
		closeRL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				KSConversationDialogActivity.this.finish();
			}
		});
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (adapter != null) {
			Object object = adapter.items.get(position);
			if (object instanceof MenuItem) {
				Display d = getWindowManager().getDefaultDisplay();
				Point point = new Point();
				d.getSize(point);
				MenuItem menuItem = (MenuItem) object;
				int type = menuItem.type;
				// Items of other types, and objects that are not MenuItems, open no popup and the
				// method just returns false.
				if (type == 0 || type == 1) {
					String msg = menuItem.text;
					Dialog dialog = new StyledDialog(KSConversationDialogActivity.this, msg,getResources().getIdentifier("dialog", "style", getPackageName()));
					Window dialogWindow = dialog.getWindow();
					WindowManager.LayoutParams lp = dialogWindow.getAttributes();
					if (view instanceof LinearLayout) {
						LinearLayout layout = (LinearLayout) view;
						if (layout.getChildCount() > 1) {
							View textView = layout.getChildAt(1);
							int rightX = textView.getLeft();
							// lp.x is the text child's center minus half the row width: left 200,
							// width 300 in a 1000-wide row gives 200 + 150 - 500 = -150.
							lp.x = (int) (rightX + textView.getWidth() / 2 - view.getWidth() / 2);
							// Adds 20 percent of the screen height to the row top: a row at 400 on
							// a 1920-high screen gives 784.
							lp.y = view.getTop() + (int) (point.y * 0.2); // 新位置Y坐标
						} else {
							View textView = layout.getChildAt(0);
							int rightX = textView.getLeft();
							lp.x = (int) (rightX + textView.getWidth() / 2 - view.getWidth() / 2);
							lp.y = view.getTop() + (int) (point.y * 0.2); // 新位置Y坐标
						}
					} else if (view instanceof TextView) {
						// A pressed TextView anchors on its parent, with the grandparent supplying
						// the width and top.
						View layout = (View) view.getParent();
						View relativeLayout = (View) layout.getParent();
						int rightX = layout.getLeft();
						lp.x = (int) (rightX + layout.getWidth() / 2 - relativeLayout.getWidth() / 2);
						lp.y = relativeLayout.getTop() + (int) (point.y * 0.2); // 新位置Y坐标
					}
					dialogWindow.setAttributes(lp);
					dialogWindow.setGravity(Gravity.TOP);
					dialog.show();
				}
			}
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first down event hides the keyboard; every event still reaches the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
}
