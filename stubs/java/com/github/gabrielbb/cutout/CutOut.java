// Stand-in for the CutOut library (com.github.gabrielbb.cutout), written for this build.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Entry point of the cut-out screen. The stand-in screen shows the picture and hands its Uri
 * back unchanged (RESULT_OK, Intent data) under CUTOUT_ACTIVITY_REQUEST_CODE.
 */
public final class CutOut {
    public static final int CUTOUT_ACTIVITY_REQUEST_CODE = 3680;

    private CutOut() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Options for one CutOutActivity launch. */
    public static final class ActivityBuilder {
        private Uri source;
        private boolean bordered;

        private ActivityBuilder() {
        }

        public ActivityBuilder src(Uri source) {
            this.source = source;
            return this;
        }

        /** Frames the picture with a white border. */
        public ActivityBuilder bordered() {
            bordered = true;
            return this;
        }

        /** Skips the crop step; the stand-in screen never crops, so there is nothing to change. */
        public ActivityBuilder noCrop() {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CutOutActivity.class)
                    .setData(source)
                    .putExtra(CutOutActivity.EXTRA_BORDERED, bordered);
            activity.startActivityForResult(intent, CUTOUT_ACTIVITY_REQUEST_CODE);
        }
    }
}
