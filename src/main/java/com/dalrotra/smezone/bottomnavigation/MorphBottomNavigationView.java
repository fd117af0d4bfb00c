package com.dalrotra.smezone.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom navigation: Material's BottomNavigationView, whose item listener the
 * screen sets with setOnItemSelectedListener.
 */
public class MorphBottomNavigationView extends BottomNavigationView {

    public MorphBottomNavigationView(Context context) {
        super(context);
    }

    public MorphBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MorphBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemSelectedListener(OnNavigationItemSelectedListener listener) {
        setOnNavigationItemSelectedListener(listener);
    }
}
