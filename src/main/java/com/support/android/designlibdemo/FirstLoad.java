/*
 * Launch screen that shows its layout and starts MainActivity at once. It does not finish itself,
 * so it stays in the back stack.
 */
package com.support.android.designlibdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.thriving.banglasong.R;

public class FirstLoad extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_load);
        Intent intent = new Intent(FirstLoad.this,MainActivity.class);
        startActivity (intent);
    }

}
