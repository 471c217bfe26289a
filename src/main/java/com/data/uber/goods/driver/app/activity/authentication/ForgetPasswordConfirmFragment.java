package com.data.uber.goods.driver.app.activity.authentication;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;

/**
 * First step of password reset after the email step: takes the emailed code and hands over to the
 * new-password step.
 */
public class ForgetPasswordConfirmFragment extends Fragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pass_confirm, container, false);
        init(view);

        return view;
    }

    Context context;
    ForgetPasswordMainActivity activity;
    public void init(View view)
    {
        confirmButton = view.findViewById(R.id.confirmCode);
        codeField = view.findViewById(R.id.forgetCode);

        confirmButton.setOnClickListener(this);
    }

    Button confirmButton;
    EditText codeField;
    /**
     * Must be called before the fragment is shown, because onClick uses activity. Returns this so
     * selectFrag can create and wire the fragment in one expression.
     */
    public ForgetPasswordConfirmFragment setContext(Context context, ForgetPasswordMainActivity activity)
    {
        this.context = context;
        this.activity = activity;
        return this;
    }

    @Override
    public void onClick(View view) {

        // An empty field is ignored without a message. A non-empty value must be digits that fit
        // in an int, or parseInt throws NumberFormatException.
        if (view.equals(confirmButton) && !codeField.getText().toString().equals("")){
            AppEngine.getInstance().constants.forgetCode = Integer.parseInt(codeField.getText().toString());
            // Step 2 reads forgetCode from the shared constants when it builds the reset request.
            activity.selectFrag(2);
        }
    }
}
