// Stand-in for PictureSelector 2.x (the served 2.7.3 lacks glideOverride and needs an image
// engine): it opens the system's image picker for the request code and turns its result into
// LocalMedia paths. The other chained options are accepted and ignored.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored here; the picker always asks for images.
     */
    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel();
    }

    // A file Uri gives its path, any other Uri (content://) its text.
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            list.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
        }
        return list;
    }

    public final class SelectionModel {
        public SelectionModel selectionMode(int mode) {
            return this;
        }

        public SelectionModel isZoomAnim(boolean zoomAnim) {
            return this;
        }

        public SelectionModel enableCrop(boolean crop) {
            return this;
        }

        public SelectionModel compress(boolean compress) {
            return this;
        }

        public SelectionModel synOrAsy(boolean sync) {
            return this;
        }

        public SelectionModel glideOverride(int width, int height) {
            return this;
        }

        public SelectionModel minimumCompressSize(int kb) {
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
        }
    }
}
