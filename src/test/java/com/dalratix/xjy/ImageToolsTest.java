/*
 * Robolectric tests of the image tools reached from the home grid: the effect and enhancement
 * grids, each tool screen, saving to the gallery, the usage count and the pay screen. A test signs
 * in and walks home, grid, tool through grid() and tool(). Each step uses started(), which waits
 * for the expected intent and launches it. pick() answers the gallery by calling
 * PictureSelectionConfig.listener directly, and run() taps start and returns the bitmap shown.
 * Inputs are small PNGs from image(), so checks read single pixels and compare channels or
 * spread(). Native graphics mode keeps those pixels real.
 */
package com.dalratix.xjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalratix.xjy.activity.MainActivity;
import com.dalratix.xjy.module.bdbce.activity.ColourizeActivity;
import com.dalratix.xjy.module.bdbce.activity.CustomizeStylizationActivity;
import com.dalratix.xjy.module.bdbce.activity.ImageEffectActivity;
import com.dalratix.xjy.module.bdbce.activity.ImgZqActivity;
import com.dalratix.xjy.module.bdbce.activity.PayActivity;
import com.dalratix.xjy.module.bdbce.activity.SelfieAnimeActivity;
import com.dalratix.xjy.module.bdbce.activity.StyleTransActivity;
import com.dalratix.xjy.module.bdbce.activity.StylizationActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stub.pay.BillingStandIn;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest extends AppTestCase {

    @After
    public void unpaid() {
        // Resets billing to answer unpaid after every test, so a test that switched it to paid
        // does not change the next one.
        BillingStandIn.answerPaid(false);
        // Lets ButterKnife's click debounce re-enable itself before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home grid entry ("图像特效"/"图像增强") tapped as the user does; the tool grid it opens. */
    private ImageEffectActivity grid(String entry) {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> findText(main.getWindow().getDecorView(), entry) != null);
        ((View) findText(main.getWindow().getDecorView(), entry).getParent()).performClick();
        // started() asserts the class as it waits, so a wrong screen fails here and not inside
        // start().
        return start(ImageEffectActivity.class, started(ImageEffectActivity.class));
    }

    /**
     * Opens the grid for entry, taps the tool named name and launches the screen it started; type
     * both checks the intent's class and types the result.
     */
    private <T extends Activity> T tool(String entry, String name, Class<T> type) {
        ImageEffectActivity grid = grid(entry);
        tap(grid, name);
        return start(type, started(type));
    }

    /**
     * Clicks the parent of the label, as HomeTest's cell() does; a label that is not on screen
     * throws NullPointerException.
     */
    private static void tap(Activity a, String text) {
        ((View) findText(a.getWindow().getDecorView(), text).getParent()).performClick();
    }

    private Intent started(Class<?> type) {
        // A one-element array lets the lambda keep the intent that ended the wait, since it cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A PNG in the cache: grey, or black on the left half and white on the right. */
    private File image(boolean edge) throws Exception {
        // The black/white image gives a sharp edge between x = 19 and x = 20, which the denoise
        // test reads; the grey one has no colour for a tool to add to.
        return edge ? image(Color.BLACK, Color.WHITE) : image(Color.GRAY, Color.GRAY);
    }

    /** A PNG in the cache, one colour on the left half and another on the right. */
    private File image(int left, int right) throws Exception {
        // The bitmap is 40×20: eraseColor fills it with left, then columns 20 to 39 are
        // overwritten with right; each call overwrites the same "pick.png".
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(left);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 20; y++) b.setPixel(x, y, right);
        File f = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps upload_iv, lets the gallery open and answers through its result listener. */
    private void pick(Activity a, File file) {
        // Granting camera and storage permissions first lets the picker open without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ButterKnife drops a click made in the same frame as the last one.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.upload_iv).performClick();
        started(PictureSelectorActivity.class);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Taps start_btn and returns the result image once it is shown. */
    private Bitmap run(Activity a) {
        // run() returns only once result_ll is visible, so the bitmap read after it is the new
        // result.
        a.findViewById(R.id.start_btn).performClick();
        waitFor(() -> a.findViewById(R.id.result_ll).getVisibility() == View.VISIBLE);
        return result(a);
    }

    private static Bitmap result(Activity a) {
        // Throws ClassCastException if result_iv holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.result_iv)).getDrawable()).getBitmap();
    }

    /**
     * Gap between the highest and lowest RGB channel: 0 for any grey; for 0xffa08070, r = 160, g =
     * 128 and b = 112, so the spread is 160 − 112 = 48.
     */
    private static int spread(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
    }

    @Test
    public void effectGridListsToolsWhileUsesLastAndOffersBuyingOrAVideoWhenNone() {
        signIn();
        ImageEffectActivity grid = grid("图像特效");
        String shown = texts(grid.getWindow().getDecorView());
        // "5次" is the signed-in user's starting count, and the four tool names must appear in this
        // order.
        assertTrue(shown, shown.contains("5次\n") && shown.contains("黑白图像上色\n图像风格转换\n自定义图像风格\n人像动漫化"));
        tap(grid, "图像风格转换");
        started(StyleTransActivity.class);

        // The grid is opened again after the count is set to 0, so it shows the new count.
        server.setEquity(USER, 0);
        ImageEffectActivity none = grid("图像特效");
        assertEquals("0次", ((TextView) none.findViewById(R.id.equity_tv)).getText().toString());
        tap(none, "黑白图像上色");
        // With no uses left, a tool tap shows this toast and starts nothing.
        assertEquals("当前用户使用次数已用完，请购买", latestToast());
        assertNull(nextStarted());
        none.findViewById(R.id.pay_btn).performClick();
        started(PayActivity.class);

        TextView tip = none.findViewById(R.id.equity_tip_tv);
        assertTrue(tip.getText().toString().endsWith("立即观看"));
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        settle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("adShow", latestToast());
    }

    @Test
    public void colourizeShowsTheUploadedResultAndPreviewsIt() throws Exception {
        signIn();
        ColourizeActivity c = tool("图像特效", "黑白图像上色", ColourizeActivity.class);
        pick(c, image(false));
        // The input is grey, so red above blue by more than 30 at (5, 5) shows a coloured result
        // came back.
        int px = run(c).getPixel(5, 5);
        assertTrue(Integer.toHexString(px), Color.red(px) > Color.blue(px) + 30);
        // One run lowers the user's count on the server from 5 to 4.
        assertEquals(4, server.user(USER).get("equity").getAsInt());
        settle();
        resetPictureSelectorClock();
        // Tapping the result opens the preview, whose first list item must be a file with content.
        c.findViewById(R.id.result_iv).performClick();
        Intent preview = started(PictureExternalPreviewActivity.class);
        LocalMedia shown = preview.<LocalMedia>getParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST).get(0);
        assertTrue(shown.getPath(), new File(shown.getPath()).length() > 0);
    }

    @Test
    public void styleTransferSendsTheChosenStyle() throws Exception {
        signIn();
        StyleTransActivity s = tool("图像特效", "图像风格转换", StyleTransActivity.class);
        // The wave style is chosen before the run; blue above red by more than 30 tells its output
        // apart from the grey input.
        s.findViewById(R.id.wave_rb).performClick();
        pick(s, image(false));
        int px = run(s).getPixel(5, 5);
        assertTrue(Integer.toHexString(px), Color.blue(px) > Color.red(px) + 30);
    }

    @Test
    public void customStyleUsesThePresetPickedInTheStyleList() throws Exception {
        signIn();
        CustomizeStylizationActivity c = tool("图像特效", "自定义图像风格", CustomizeStylizationActivity.class);
        pick(c, image(false));
        // choice_iv opens StylizationActivity for a result; the test launches it, taps "风格3",
        // checks that it finishes with style_id "3", then returns that answer to c through the
        // original request.
        c.findViewById(R.id.choice_iv).performClick();
        Intent request = started(StylizationActivity.class);
        StylizationActivity styles = start(StylizationActivity.class, request);
        tap(styles, "风格3");
        assertTrue(styles.isFinishing());
        Intent answer = shadowOf(styles).getResultIntent();
        assertEquals("3", answer.getStringExtra("style_id"));
        shadowOf(c).receiveResult(request, Activity.RESULT_OK, answer);
        // A spread above 30 on a grey input shows the preset style was applied.
        assertTrue(spread(run(c).getPixel(5, 5)) > 30);
    }

    @Test
    public void selfieAnimeSendsTheChosenMask() throws Exception {
        signIn();
        SelfieAnimeActivity s = tool("图像特效", "人像动漫化", SelfieAnimeActivity.class);
        View masks = s.findViewById(R.id.size_ll);
        // The mask row stays hidden until the pencil style is chosen.
        assertEquals(View.GONE, masks.getVisibility());
        s.findViewById(R.id.pencil_rb).performClick();
        assertEquals(View.VISIBLE, masks.getVisibility());
        s.findViewById(R.id.size_3_rb).performClick();
        pick(s, image(false));
        // Plain anime keeps a grey picture grey; the mask tints it.
        assertTrue(spread(run(s).getPixel(5, 5)) > 15);
    }

    @Test
    public void enhancementSendsItsKeyAndStrength() throws Exception {
        signIn();
        ImgZqActivity z = tool("图像增强", "图像去噪", ImgZqActivity.class);
        assertEquals(View.VISIBLE, z.findViewById(R.id.denoise_ll).getVisibility());
        ((SeekBar) z.findViewById(R.id.seedkBar)).setProgress(80);
        pick(z, image(true));
        // Denoising blurs the black/white edge, the more the stronger.
        int px = run(z).getPixel(19, 10);
        // (19, 10) is the last black column beside the white half; a red value between 50 and 125
        // means the edge was blurred.
        assertTrue(Integer.toHexString(px), Color.red(px) > 50 && Color.red(px) < 125);
        ((SeekBar) z.findViewById(R.id.seedkBar)).setProgress(0);
        // Draining the looper lets the click debounce pass the second start tap.
        shadowOf(Looper.getMainLooper()).idle();
        z.findViewById(R.id.start_btn).performClick();
        // At strength 0 the edge pixel must come back darker than at 80, which shows the strength
        // is sent.
        waitFor(() -> Color.red(result(z).getPixel(19, 10)) < Color.red(px));
    }

    @Test
    public void contrastAndColourEnhancementChangeThePicture() throws Exception {
        signIn();
        // Left is r = 160, g = 128, b = 112 (spread 48); contrast must push red above 170, colour
        // must push the spread above 58.
        int left = 0xffa08070, right = 0xff405060;
        int px = run(pickFor("图像对比度增强", image(left, right))).getPixel(5, 5);
        assertTrue(Integer.toHexString(px), Color.red(px) > Color.red(left) + 10);
        px = run(pickFor("图像色彩增强", image(left, right))).getPixel(5, 5);
        assertTrue(Integer.toHexString(px), spread(px) > spread(left) + 10);
    }

    /** Opens the enhancement tool and picks the image; its strength bar stays at 0. */
    private ImgZqActivity pickFor(String name, File file) {
        // The strength bar is left at 0 and the image is picked from the caller's file.
        ImgZqActivity z = tool("图像增强", name, ImgZqActivity.class);
        pick(z, file);
        return z;
    }

    @Test
    public void savingPutsTheResultIntoTheGallery() throws Exception {
        signIn();
        ColourizeActivity c = tool("图像特效", "黑白图像上色", ColourizeActivity.class);
        pick(c, image(false));
        Bitmap result = run(c);
        c.findViewById(R.id.save_btn).performClick();
        // Saving shows "保存成功" and adds one JPEG row to MediaStore whose decoded width equals the
        // result's width.
        assertEquals("保存成功", latestToast());
        ContentResolver resolver = c.getContentResolver();
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
            long id = row.getLong(row.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Bitmap jpeg = BitmapFactory.decodeStream(resolver.openInputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)));
            assertEquals(result.getWidth(), jpeg.getWidth());
        }
    }

    @Test
    public void startAsksForAnImageThenForAStyle() throws Exception {
        signIn();
        CustomizeStylizationActivity c = tool("图像特效", "自定义图像风格", CustomizeStylizationActivity.class);
        c.findViewById(R.id.start_btn).performClick();
        // Start with no image gives "请先上传图像"; with an image but no style, "请选择图像风格".
        assertEquals("请先上传图像", latestToast());
        pick(c, image(false));
        c.findViewById(R.id.start_btn).performClick();
        assertEquals("请选择图像风格", latestToast());
        settle();
        // The rejected starts show no result and leave the count at 5, so they charge nothing.
        assertEquals(View.GONE, c.findViewById(R.id.result_ll).getVisibility());
        assertEquals(5, server.user(USER).get("equity").getAsInt());
    }

    @Test
    public void buyingUsesHandsTheOrderToBillingWhichAnswersUnpaid() {
        signIn();
        grid("图像特效").findViewById(R.id.pay_btn).performClick();
        PayActivity pay = start(PayActivity.class, started(PayActivity.class));
        // The price list shows three packs in this order before any choice is made.
        assertTrue(texts(pay.findViewById(R.id.price_item_view)).startsWith("10次 9.90元\n30次 19.90元\n100次 49.90元"));
        tap(pay, "30次 19.90元");
        pay.findViewById(R.id.radio_wx).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // With billing answering unpaid, the order fails, billing records channel 1 for the
        // radio_wx choice and the pay screen stays open.
        waitFor(() -> "支付失败".equals(latestToast()));
        assertEquals(1, BillingStandIn.lastChannel());
        assertFalse(pay.isFinishing());

        // A second tap once billing answers paid gives "支付成功" and closes the screen.
        BillingStandIn.answerPaid(true);
        pay.findViewById(R.id.pay_btn).performClick();
        waitFor(() -> "支付成功".equals(latestToast()));
        assertTrue(pay.isFinishing());
    }
}
