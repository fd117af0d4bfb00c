package app.ui2;

import android.os.Bundle;

import compat.CompatActivity;

/**
 * Adds nothing to CompatActivity; onCreate only passes the saved state up.
 */
public class BaseActivity extends CompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
