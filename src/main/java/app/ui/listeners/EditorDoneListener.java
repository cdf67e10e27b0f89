/*
 * Editor action listener that clears focus from its EditText on the search action and reports the
 * event as handled; any other action returns false, so default handling still runs.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
	public final EditText editText;

	public EditorDoneListener(EditText editText) {
		this.editText = editText;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		boolean handled;
		EditText editText = this.editText;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$this_run");
		// 3 is EditorInfo.IME_ACTION_SEARCH
		if (actionId == 3) {
			editText.clearFocus();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
