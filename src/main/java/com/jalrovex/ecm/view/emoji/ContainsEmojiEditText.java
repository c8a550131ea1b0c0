/*
 * EditText that undoes an insertion of two or more characters when the inserted text holds a char
 * outside the ranges isValidChar accepts; such chars are treated as emoji. Each constructor
 * registers the view's single EmojiInputWatcher. That watcher saves the text and cursor in the
 * package-visible fields before each edit and restores them when it finds a bad insertion.
 */
package com.jalrovex.ecm.view.emoji;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @ClassName: ContainsEmojiEditText
 * @Description: 禁止EditText输入特殊字符
 * 
 */
public class ContainsEmojiEditText extends EditText {
	// 是否暂停输入监听（重置文本时置为true）
	boolean suppressChange;
	// 文本输入框变化前的内容
	String previousText;
	// 文本输入框第一次输入的光标位置
	int lastSelectionEnd;
	/**
	 * There is one watcher instance per view, so unregisterWatcher removes the same object the
	 * constructors added.
	 */
	TextWatcher inputWatcher = new EmojiInputWatcher(this);
	Context context;

	public ContainsEmojiEditText(Context context) {
		super(context);
		this.context = context;
		registerWatcher();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		registerWatcher();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		registerWatcher();
	}

	/**
	 * 判断字符是否为合法字符
	 */
	private static boolean isValidChar(char codePoint) {
		// Accepts NUL, tab, newline, carriage return and the char ranges 0x20 to 0xD7FF and 0xE000
		// to 0xFFFD. Surrogate halves from 0xD800 to 0xDFFF, which come in pairs for characters
		// beyond 0xFFFF such as most emoji, fail the test.
		return ((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
	}

	/**
	 * emoji表情为非法字符，若包含非法字符返回true,不包含返回false
	 */
	public static boolean containsEmoji(String source) {
		// Tests each UTF-16 unit on its own, so a single surrogate half is enough to return true.
		// An empty string returns false.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (!isValidChar(codePoint)) {
				return true;
			}
		}
		return false;
	}

	private void registerWatcher() {
		addTextChangedListener(inputWatcher);
	}

	public void unregisterWatcher() {
		removeTextChangedListener(inputWatcher);
	}

	public void attachWatcher() {
		addTextChangedListener(inputWatcher);
	}
}
