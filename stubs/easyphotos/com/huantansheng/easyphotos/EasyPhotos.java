// Stand-in for the photo picker: it opens the system image picker and hands the picked image to the callback.
package com.huantansheng.easyphotos;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Album request builder. The system picker shows the images, so the camera flag, the image
 * engine and the file provider are not used.
 */
public class EasyPhotos {
    private final FragmentActivity activity;

    private EasyPhotos(FragmentActivity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** Opens the picker through a headless fragment that receives its result. */
    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "EasyPhotos").commit();
    }

    /**
     * Starts the picker once, passes one picked image to the callback and removes itself. After
     * the activity is recreated the callback is gone and the result is dropped.
     */
    public static class PickFragment extends Fragment {
        SelectCallback callback;
        private final ActivityResultLauncher<String> picker =
                registerForActivityResult(new ActivityResultContracts.GetContent(), this::picked);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) picker.launch("image/*");
        }

        private void picked(Uri uri) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null && uri != null) {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(uri, uri.toString()));
                callback.onResult(photos, false);
            }
        }
    }
}
