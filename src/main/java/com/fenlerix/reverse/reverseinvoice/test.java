/*
 * Activity that shows the activity_test layout and, on creation, puts a fixed error message on the
 * input_layout_name TextInputLayout.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

public class test extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        TextInputLayout inputLayoutName = findViewById(R.id.input_layout_name);
        inputLayoutName.setError("sadasd");
    }
}
