package com.dalratix.xjy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dalratix.xjy.module.tools.activity.OCRActivity;

import org.junit.Test;

public class ToolsDebugTest extends AppTestCase {
    @Test
    public void debug() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.dalratix.xjy.activity.MainActivity main = start(com.dalratix.xjy.activity.MainActivity.class);
        waitFor(() -> findText(main.getWindow().getDecorView(), "OCR文本识别") != null);
        ((android.view.View) findText(main.getWindow().getDecorView(), "OCR文本识别").getParent()).performClick();
        android.content.Intent i = nextStarted();
        System.out.println("first " + i);
        System.out.println("enabled " + org.robolectric.util.ReflectionHelpers.getStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled"));
        OCRActivity ocr = start(OCRActivity.class, i);
        System.out.println("enabled " + org.robolectric.util.ReflectionHelpers.getStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled"));
        System.out.println("granted " + ocr.getRxPermissions().isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        System.out.println("listeners " + ocr.findViewById(R.id.camera_iv).hasOnClickListeners());
        ocr.findViewById(R.id.camera_iv).performClick();
        System.out.println("started " + nextStarted());
        System.out.println("activity started " + shadowOf(ocr).getNextStartedActivity());
        settle();
        System.out.println("started2 " + nextStarted());
    }
}
