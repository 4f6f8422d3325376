/*
 * Runs the tool screens reached from the Home grid with real bitmaps, since native graphics mode
 * makes drawn and decoded pixels real enough to check colors and sizes. Each test builds a
 * picture, passes it to the gallery's result listener as if the user had picked it, follows the
 * screens that get started, and reads back what was shown, copied, or written into Robolectric's
 * MediaStore.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.module.tools.activity.IDPhotoActivity;
import com.dalratix.xjy.module.tools.activity.IDPhotoCameraActivity;
import com.dalratix.xjy.module.tools.activity.IDPhotoCameraResultActivity;
import com.dalratix.xjy.module.tools.activity.ImageRecActivity;
import com.dalratix.xjy.module.tools.activity.ImageRecResultActivity;
import com.dalratix.xjy.module.tools.activity.OCRActivity;
import com.dalratix.xjy.module.tools.bean.IDPhotoItem;
import com.dalratix.xjy.module.tools.bean.ImageBinder;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest extends AppTestCase {

    /** Opens a Home grid entry as the user taps it and starts the screen it asks for. */
    private <T extends Activity> T open(String name, Class<T> type) {
        // Grants camera and storage access first, so the tool screens are not held up by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class);
        // The grid entry may not be there as soon as MainActivity starts, so this waits for its
        // label.
        waitFor(() -> findText(main.getWindow().getDecorView(), name) != null);
        ((View) findText(main.getWindow().getDecorView(), name).getParent()).performClick();
        return start(type, started(type));
    }

    private Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        // nextStarted takes the intent inside the condition, and a one-element array keeps it for
        // the lambda, so the first intent found is the one checked and returned.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A photo on a green ground: red left half-figure and blue right one, as a PNG in the cache. */
    private File photo() throws Exception {
        // A 300x400 green ground; red covers x 60 to 150 and blue covers x 150 to 240, both from y
        // 100 down to the bottom edge.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff33aa33);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(Color.RED);
        c.drawRect(60, 100, 150, 400, p);
        p.setColor(Color.BLUE);
        c.drawRect(150, 100, 240, 400, p);
        File f = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the view, lets the gallery open and hands the picked file to its result listener. */
    private void pickWith(View button, File file) {
        button.performClick();
        started(PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** The picture last saved into the gallery (Robolectric's MediaStore keeps what is written). */
    private Bitmap lastSaved() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = app.getContentResolver().query(images, null, null, null, null)) {
            // Fails if nothing was written; the last row is taken as the newest image.
            assertTrue(c.moveToLast());
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            try (InputStream in = app.getContentResolver().openInputStream(ContentUris.withAppendedId(images, id))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void imageRecognitionShowsResultsSavesAndCloses() throws Exception {
        ImageRecActivity rec = open("智能图像识别", ImageRecActivity.class);
        pickWith(rec.findViewById(R.id.camera_iv), photo());
        ImageRecResultActivity result = start(ImageRecResultActivity.class, started(ImageRecResultActivity.class));
        // Only the result panel's texts are checked; they hold the color names found and their
        // shares.
        String shown = texts(result.findViewById(R.id.content_result_ll));
        assertTrue(shown, shown.contains("绿色") && shown.contains("红色") && shown.contains("蓝色") && shown.contains("颜色"));
        // At least one share must be written with two decimals and a percent sign, for example
        // 37.50%.
        assertTrue(shown, shown.matches("(?s).*\\d+\\.\\d\\d%.*"));
        assertTrue(((ImageView) result.findViewById(R.id.title_iv)).getDrawable() != null);

        result.findViewById(R.id.download_iv).performClick();
        assertEquals("保存成功", latestToast());
        Bitmap card = lastSaved();
        // The saved card is as wide as the scroll view, so the whole result panel was drawn into
        // it.
        assertEquals(result.findViewById(R.id.scrollview).getWidth(), card.getWidth());
        settle(); // bound clicks are taken again once the looper has run
        result.findViewById(R.id.close_iv).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void ocrShowsTheTextAndCopiesIt() throws Exception {
        OCRActivity ocr = open("OCR文本识别", OCRActivity.class);
        TextView text = ocr.findViewById(R.id.result_tv);
        File printed = new File(app.getCacheDir(), "text.png");
        // The text picture comes from the test resources and is copied into the cache so it can be
        // picked as a file.
        try (InputStream in = getClass().getResourceAsStream("/ocr-text.png")) {
            Files.copy(in, printed.toPath());
        }
        pickWith(ocr.findViewById(R.id.camera_iv), printed);
        // Recognition finishes later, so this waits until the result view has any text.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Hello OCR 2026", text.getText().toString());
        ocr.findViewById(R.id.copy_btn).performClick();
        assertEquals("内容已复制到剪贴板", latestToast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.getText().toString(), cm.getText().toString());
    }

    @Test
    public void copyWithoutTextAsksForAPicture() {
        // Started directly with no picture picked, so the result text is empty.
        OCRActivity ocr = start(OCRActivity.class);
        ocr.findViewById(R.id.copy_btn).performClick();
        assertEquals("请先上传图片", latestToast());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void idPhotoFromTheGalleryIsScaledUploadedShownAndSaved() throws Exception {
        IDPhotoActivity sizes = open("拍证件照", IDPhotoActivity.class);
        RecyclerView list = sizes.findViewById(R.id.recyclerView);
        assertEquals(6, list.getChildCount());
        String rows = texts(list);
        // Each row lists the name, the pixel size and the millimetre size on separate lines, from
        // 一寸 at 295x413 px to 五寸 at 1050x1499 px.
        assertTrue(rows, rows.startsWith("一寸\n295x413 px\n25x35 mm\n二寸") && rows.endsWith("五寸\n1050x1499 px\n89x127 mm\n"));
        ((View) findText(list, "二寸").getParent()).performClick();
        assertEquals("已选尺寸: 二寸", ((TextView) sizes.findViewById(R.id.selected_tv)).getText().toString());

        sizes.findViewById(R.id.start_camera).performClick();
        Intent camera = started(IDPhotoCameraActivity.class);
        // The chosen size is passed to the camera screen as the idPhotoItem extra.
        assertEquals("二寸", ((IDPhotoItem) camera.getSerializableExtra("idPhotoItem")).getName());
        IDPhotoCameraActivity cam = start(IDPhotoCameraActivity.class, camera);
        pickWith(cam.findViewById(R.id.pictureSelector_iv), photo());
        Intent next = started(IDPhotoCameraResultActivity.class);
        // The scaled bitmap is passed through a binder extra. It must be the 二寸 size of 413x579,
        // even though the source photo is 300x400.
        Bitmap scaled = ((ImageBinder) next.getExtras().getBinder("bitmap")).getBitmap();
        assertEquals(413, scaled.getWidth());
        assertEquals(579, scaled.getHeight());

        IDPhotoCameraResultActivity result = start(IDPhotoCameraResultActivity.class, next);
        ImageView shown = result.findViewById(R.id.result_iv);
        // The upload's foreground replaces the photo: its green ground is gone (white).
        waitFor(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(2, 2) == Color.WHITE);
        Bitmap photo = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(413, photo.getWidth());
        // If the 300x400 photo is stretched to 413x579, point (150, 400) comes from about (109,
        // 276), which is inside the red rectangle, so it must read as strong red.
        int person = photo.getPixel(150, 400);
        assertTrue(Integer.toHexString(person), Color.red(person) > 200 && Color.green(person) < 60);

        result.findViewById(R.id.save_btn).performClick();
        assertEquals("保存成功", latestToast());
        // The saved JPEG keeps the 413x579 size, and its corner pixel must have a blue channel
        // above 240.
        Bitmap jpeg = lastSaved();
        assertEquals(413, jpeg.getWidth());
        assertEquals(579, jpeg.getHeight());
        assertTrue(Integer.toHexString(jpeg.getPixel(2, 2)), Color.blue(jpeg.getPixel(2, 2)) > 240);
    }
}
