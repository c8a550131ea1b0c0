/*
 * TextWatcher behind ContainsEmojiEditText. Before each edit it records the old text and the
 * cursor end. After an insertion of two or more chars it scans the inserted span. On a hit it
 * shows a toast and restores the old text with the cursor at its end.
 */
package com.jalrovex.ecm.view.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

class EmojiInputWatcher implements TextWatcher {
	final ContainsEmojiEditText editText;

	EmojiInputWatcher(ContainsEmojiEditText editText) {
		this.editText = editText;
	}

	/** 编辑框的内容发生改变之前的回调方法 */
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (!editText.suppressChange) {
			editText.lastSelectionEnd = editText.getSelectionEnd();
			editText.previousText = s.toString();
		}
	}

	/**
	 * 编辑框的内容正在发生改变时的回调方法 >>用户重新输入内容时发生的操作
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!editText.suppressChange) {
			// A surrogate pair takes two chars, so edits that add fewer than two are not checked.
			if (count < 2) {
				return;
			}
			int pos = editText.lastSelectionEnd;
			// The inserted span is taken to start at the cursor saved before the edit, and this
			// length check keeps subSequence in range.
			if (s.length() < pos + count) {
				return;
			}
			CharSequence addText = s.subSequence(editText.lastSelectionEnd, editText.lastSelectionEnd + count);
			if (ContainsEmojiEditText.containsEmoji(addText.toString())) {
				// The flag is set before setText so the nested callback that call triggers is
				// skipped. That nested callback's else branch clears the flag again.
				editText.suppressChange = true;
				Toast.makeText(editText.context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
				editText.setText(editText.previousText);
				CharSequence text = editText.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}
		} else {
			editText.suppressChange = false;
		}
	}

	public void afterTextChanged(Editable s) {
	}
}
