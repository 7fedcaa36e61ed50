package org.cs.lib;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The engine's edit box: its title, and a field holding its content. Confirming, by the button or
 * the keyboard's action, hands the text to the activity and closes the box.
 */
public class CrazySpriteEditBoxDialog extends Dialog {
	/**
	 * Input classes by the engine's input mode: any text, e-mail, number, phone, URL, decimal and
	 * single line.
	 */
	private static final int[] INPUT_MODES = {
		InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
		InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
		InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
		InputType.TYPE_CLASS_PHONE,
		InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
		InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED,
		InputType.TYPE_CLASS_TEXT };
	/**
	 * Flags by the engine's input flag: password, sensitive (no suggestions), capitals for each
	 * word, each sentence and every letter. Other values add none.
	 */
	private static final int[] INPUT_FLAGS = {
		InputType.TYPE_TEXT_VARIATION_PASSWORD,
		InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
		InputType.TYPE_TEXT_FLAG_CAP_WORDS,
		InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
		InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS };
	/**
	 * Keyboard actions by the engine's return type: default, done, send, search and go.
	 */
	private static final int[] RETURN_TYPES = {
		EditorInfo.IME_ACTION_UNSPECIFIED,
		EditorInfo.IME_ACTION_DONE,
		EditorInfo.IME_ACTION_SEND,
		EditorInfo.IME_ACTION_SEARCH,
		EditorInfo.IME_ACTION_GO };

	private final CrazySpriteActivity mActivity;
	private final EditText mInput;

	public CrazySpriteEditBoxDialog(CrazySpriteActivity activity, EditBoxMessage msg) {
		super(activity);
		mActivity = activity;
		setTitle(msg.title);

		mInput = new EditText(activity);
		mInput.setText(msg.content);
		int inputType = msg.inputMode >= 0 && msg.inputMode < INPUT_MODES.length ? INPUT_MODES[msg.inputMode]
				: InputType.TYPE_CLASS_TEXT;
		if (msg.inputFlag >= 0 && msg.inputFlag < INPUT_FLAGS.length) {
			inputType |= INPUT_FLAGS[msg.inputFlag];
		}
		mInput.setInputType(inputType);
		if (msg.returnType >= 0 && msg.returnType < RETURN_TYPES.length) {
			mInput.setImeOptions(RETURN_TYPES[msg.returnType]);
		}
		// A length of 0 or less sets no limit.
		if (msg.maxLength > 0) {
			mInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(msg.maxLength) });
		}
		mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				confirm();
				return true;
			}
		});

		Button ok = new Button(activity);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(mInput);
		layout.addView(ok);
		setContentView(layout);
	}

	private void confirm() {
		mActivity.setEditBoxResult(mInput.getText().toString());
		dismiss();
	}
}
