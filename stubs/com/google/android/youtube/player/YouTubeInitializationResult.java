/*
 * Stand-in for the YouTube player's initialisation results: the service of the device missing
 * (which the user can mend) and an invalid developer key (which the user cannot).
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Only two values here; the SDK's enum also has SUCCESS, SERVICE_VERSION_UPDATE_REQUIRED and
 * others.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING("The YouTube player service is missing on this device.", true),
    DEVELOPER_KEY_INVALID("The developer key is invalid.", false);

    private final String message;
    private final boolean userRecoverable;

    YouTubeInitializationResult(String message, boolean userRecoverable) {
        this.message = message;
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
