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
import android.widget.Toast;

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
        // A fragment the system recreates gets no setContext call: its host is both.
        setContext(getActivity(), (ForgetPasswordMainActivity) getActivity());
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
     * Sets the activity onClick uses; onCreateView sets it too, for a recreated fragment. Returns
     * this so selectFrag can create and wire the fragment in one expression.
     */
    public ForgetPasswordConfirmFragment setContext(Context context, ForgetPasswordMainActivity activity)
    {
        this.context = context;
        this.activity = activity;
        return this;
    }

    @Override
    public void onClick(View view) {

        // An empty field is ignored without a message. A value that is not digits fitting in an
        // int is refused with one.
        if (view.equals(confirmButton) && !codeField.getText().toString().equals("")){
            try {
                AppEngine.getInstance().constants.forgetCode = Integer.parseInt(codeField.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(context, "Invalid Code", Toast.LENGTH_SHORT).show();
                return;
            }
            // Step 2 reads forgetCode from the shared constants when it builds the reset request.
            activity.selectFrag(2);
        }
    }
}
