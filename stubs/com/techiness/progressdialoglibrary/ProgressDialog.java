package com.techiness.progressdialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the ProgressDialog of the progress-dialog library (com.techiness.progressdialoglibrary),
 * which no registry here serves. It has only what the app calls: an indeterminate spinner with a
 * message in an AlertDialog, light, dark or following the system's night mode.
 */
public class ProgressDialog {
    public static final int THEME_LIGHT = 1;
    public static final int THEME_DARK = 2;
    public static final int THEME_FOLLOW_SYSTEM = 3;

    private final AlertDialog dialog;
    private final TextView messageView;

    public ProgressDialog(Context context, int theme) {
        boolean dark = theme == THEME_DARK
                || (theme == THEME_FOLLOW_SYSTEM && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && context.getResources().getConfiguration().isNightModeActive());
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        dialog = new AlertDialog.Builder(context, dark
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(layout)
                .setCancelable(false)
                .create();
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
