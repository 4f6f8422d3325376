// Stand-in for the EasyPhotos library: createAlbum(...).start(...) picks images through the
// system picker (ACTION_GET_CONTENT) and hands them back as Photo objects; startPuzzleWithPhotos
// draws the photos in a grid on one bitmap, saves it as a JPEG and hands it back as a Photo.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyPhotos {
    private static final int PUZZLE_WIDTH = 1080;

    private EasyPhotos() {
    }

    /** The two flags (camera, second album option) are kept for the call shape; the system picker has neither. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean option, ImageEngine engine) {
        return new AlbumBuilder(fragment);
    }

    /**
     * Joins the photos in a grid (as square as it goes) on one bitmap, saves it as
     * folderPath/namePrefix&lt;time&gt;.jpg (or in the app's own pictures folder when folderPath is
     * not writable) and hands it to callback.onResult; no photos or a failed save give onCancel.
     * Runs on the calling thread.
     */
    public static void startPuzzleWithPhotos(Context context, ArrayList<Photo> photos, String folderPath,
                                             String namePrefix, boolean option, ImageEngine engine,
                                             PuzzleCallback callback) {
        if (photos == null || photos.isEmpty()) {
            callback.onCancel();
            return;
        }
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (photos.size() + columns - 1) / columns;
        int cell = PUZZLE_WIDTH / columns;
        Bitmap puzzle = Bitmap.createBitmap(cell * columns, cell * rows, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(puzzle);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap bitmap = load(context, photos.get(i), cell, engine);
            if (bitmap == null) continue;
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int left = (bitmap.getWidth() - side) / 2, top = (bitmap.getHeight() - side) / 2;
            int x = (i % columns) * cell, y = (i / columns) * cell;
            canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(x, y, x + cell, y + cell), null);
        }
        String name = (namePrefix == null ? "" : namePrefix) + System.currentTimeMillis() + ".jpg";
        File file = save(puzzle, folderPath == null ? null : new File(folderPath), name);
        if (file == null) file = save(puzzle, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        if (file == null) file = save(puzzle, context.getFilesDir(), name);
        if (file == null) {
            callback.onCancel();
            return;
        }
        callback.onResult(new Photo(name, Uri.fromFile(file), file.getAbsolutePath(), puzzle.getWidth(), puzzle.getHeight(), "image/jpeg"));
    }

    private static File save(Bitmap bitmap, File folder, String name) {
        if (folder == null || (!folder.isDirectory() && !folder.mkdirs())) return null;
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap load(Context context, Photo photo, int size, ImageEngine engine) {
        Uri uri = photo.uri != null ? photo.uri : photo.path != null ? Uri.fromFile(new File(photo.path)) : null;
        if (uri == null) return null;
        try {
            Bitmap bitmap = engine == null ? null : engine.getCacheBitmap(context, uri, size, size);
            if (bitmap != null) return bitmap;
        } catch (Exception ignored) {
            // decoded below instead
        }
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, Math.min(photo.width, photo.height) / size);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /** Settings for one pick; start opens the system picker from a headless child fragment. */
    public static class AlbumBuilder {
        private final Fragment fragment;
        private int count = 1;

        AlbumBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AlbumBuilder setCount(int count) {
            this.count = Math.max(1, count);
            return this;
        }

        /** Kept for the call shape: the system picker has no puzzle menu. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        /** Kept for the call shape: the system picker needs no FileProvider. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public void start(SelectCallback callback) {
            PickerFragment picker = new PickerFragment();
            picker.count = count;
            picker.callback = callback;
            fragment.getChildFragmentManager().beginTransaction().add(picker, PickerFragment.TAG).commitNowAllowingStateLoss();
        }
    }

    /** Headless fragment that asks the system for images and reports them to the SelectCallback. */
    public static class PickerFragment extends Fragment {
        static final String TAG = "EasyPhotosPicker";
        int count = 1;
        SelectCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) { // recreated after the process died: the callback is gone
                finish();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            try {
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                callback.onCancel();
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                else if (data.getData() != null) uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) if (uri != null && photos.size() < count) photos.add(photo(uri));
            SelectCallback callback = this.callback;
            finish();
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
        }

        private Photo photo(Uri uri) {
            ContentResolver resolver = requireContext().getContentResolver();
            String name = uri.getLastPathSegment();
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
            } catch (Exception ignored) {
                // keep the name from the uri
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (Exception ignored) {
                // size stays unknown (0)
            }
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : null;
            String type = resolver.getType(uri);
            if (type == null) type = bounds.outMimeType;
            return new Photo(name, uri, path, Math.max(0, bounds.outWidth), Math.max(0, bounds.outHeight), type);
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
