/*
 * Shows a six-slot password box. An EditText from the inflated layout takes the input, and six
 * ImageViews mark the slots: disabled when filled, enabled when empty. A TextWatcher tells the
 * listener whether exactly six characters are present, then passes the text once it reaches six.
 * For each edit, onResult arrives before onValue.
 */
package com.jalrevio.global.shaogood.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.util.UiUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class PasswordEditText extends ConstraintLayout {
    private EditText editText;
    /**
     * Stored before initView runs, because initView inflates with it.
     */
    private Context context;
    private OnPasswordInputListener inputListener;

    public PasswordEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflated with attachToRoot false and added by addView only after the watcher is set.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_password_edittext,this,false);
        editText = rootView.findViewById(R.id.password_edit);
        // Slot i stands for character i+1.
        final ImageView[] textViews = {rootView.findViewById(R.id.password_textView0),
                rootView.findViewById(R.id.password_textView1),
                rootView.findViewById(R.id.password_textView2),
                rootView.findViewById(R.id.password_textView3),
                rootView.findViewById(R.id.password_textView4),
                rootView.findViewById(R.id.password_textView5)
        };
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True only when the length is exactly 6; for example, 5 characters give false.
                if (inputListener!=null){
                    inputListener.onResult(TextUtils.isEmpty(editText.getText())?
                            false :editText.getText().length() == 6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)){
                    for (int i = 0;i<textViews.length;i++){
                        textViews[i].setEnabled(true);
                    }
                }else{
                    // Only the slot of the last character and the slots after it change, and
                    // earlier slots keep their state from previous edits. Example: deleting from 3
                    // characters to 2 disables slot 1 and re-enables slots 2 to 5.
                    textViews[s.length() - 1].setEnabled(false);
                    if (s.length()<textViews.length){
                        for(int i = s.length();i<textViews.length;i++){
                            textViews[i].setEnabled(true);
                        }
                    }
                    if (s.length()==6){
                        if (inputListener!=null){
                            inputListener.onValue(s.toString());
                        }
                    }
                }
            }
        });
        addView(rootView);
        // Focus is requested at construction, so the field can take input at once.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public EditText getEditText(){
        return editText;
    }

    public void clearText(){
        // Empty text runs the watcher, which re-enables every slot and reports false to onResult.
        editText.setText("");
    }

    public void setOnInputListener(OnPasswordInputListener inputListener){
        this.inputListener = inputListener;
    }

    /**
     * Combines the String value callback and the boolean callback, so one listener receives both
     * onValue and onResult.
     */
    public interface OnPasswordInputListener extends ValueCallback<String> , UiUtils.BoolCallback{}
}
