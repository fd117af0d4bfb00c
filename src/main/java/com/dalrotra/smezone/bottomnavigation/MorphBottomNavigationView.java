package com.dalrotra.smezone.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom navigation bar (activity_main's bottomNav): Material's
 * BottomNavigationView, whose menu and selected item callers use as they are.
 */
public class MorphBottomNavigationView extends BottomNavigationView {

    public MorphBottomNavigationView(@NonNull Context context) {
        super(context);
    }

    public MorphBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MorphBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The name MainActivity calls; Material 1.2.1 names this setOnNavigationItemSelectedListener.
     */
    public void setOnItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        setOnNavigationItemSelectedListener(listener);
    }
}
