/*
 * Stand-in for the support library's AlertDialog, which is not served here: its Builder is the
 * platform's android.app.AlertDialog.Builder.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    /**
     * create() here returns a platform dialog, not the support one.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
