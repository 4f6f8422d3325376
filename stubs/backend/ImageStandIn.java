/*
 * Stand-in for the cloud AI image service behind the app's image tools, OCR, image recognition
 * and ID photo endpoints. That service is not rebuilt: these are plain pixel operations with the
 * JDK (javax.imageio, java.awt.image) whose replies are computed from the uploaded image, e.g.
 * colourize tints a grey image, the styles tint or posterize it, recognition scores its colours.
 * OCR is handed to Tesseract (Debian's tesseract-ocr and tesseract-ocr-chi-sim), run as a command.
 * Part of the in-memory backend stand-in (BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.function.IntUnaryOperator;

/**
 * Uploaded bytes enter through read, which turns anything ImageIO cannot decode into a
 * BackendServer.Fail and redraws the rest as opaque RGB on white, shrunk so the longer side is at
 * most 1280 px but never enlarged. effect, classify and foreground each take a decoded image and
 * work through the private per-pixel helpers, whose rgb clamps every channel to 0-255. base64
 * encodes a result for the reply and flattens it onto white first for jpg. ocr calls read only as
 * a check, then hands the original bytes to Tesseract through a temporary file.
 */
final class ImageStandIn {
    private static final String[] NAMES = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "粉色", "白色", "灰色", "黑色"};

    static { System.setProperty("java.awt.headless", "true"); }
    private ImageStandIn() {}

    /** Reads a PNG/JPEG (scaled down to 1280 px at most), or fails with a message. */
    static BufferedImage read(byte[] b) {
        BufferedImage in = null;
        try { in = ImageIO.read(new ByteArrayInputStream(b)); } catch (IOException | RuntimeException ignored) { }
        if (in == null) throw new BackendServer.Fail("无法识别的图片，请上传PNG或JPEG图片");
        double f = Math.min(1.0, 1280.0 / Math.max(in.getWidth(), in.getHeight()));
        return scale(in, f);
    }

    static String base64(BufferedImage img, String format) {
        BufferedImage out = img;
        if ("jpg".equals(format)) {
            out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(img, 0, 0, Color.WHITE, null);
            g.dispose();
        }
        return Base64.getEncoder().encodeToString(encode(out, format));
    }

    /** A solid PNG, for the data file's static images (banners, avatar). */
    static byte[] png(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(rgb).brighter());
        g.fillRect(w / 8, h / 4, w / 4, h / 2);
        g.dispose();
        return encode(img, "png");
    }

    /**
     * tool: colourize, imgzq (option = enhancement key), styleTrans (option = style name),
     * selfieAnime (anime, anime_mask1..8), customizeStylization (style image, or option = style_id).
     * strength: the seek-bar value 0-100 where one is sent.
     */
    static BufferedImage effect(String tool, String option, String strength, BufferedImage img, BufferedImage style) {
        int s;
        try { s = Math.max(0, Math.min(100, Integer.parseInt(strength.trim()))); } catch (RuntimeException e) { s = 50; }
        String op = "colourize".equals(tool) ? "colourize" : String.valueOf(option);
        if ("customizeStylization".equals(tool)) {
            if (style != null) return tint(img, mean(style), 0.45);
            if (option == null || option.trim().isEmpty()) throw new BackendServer.Fail("请选择风格");
            return tint(img, Color.HSBtoRGB((option.hashCode() & 0xff) / 255f, 0.6f, 0.9f), 0.4);
        }
        if (op.startsWith("anime_mask")) return tint(posterize(saturate(img, 1.5), 5), Color.HSBtoRGB(op.hashCode() % 8 / 8f, 0.5f, 1f), 0.25);
        switch (op) {
            case "colourize": return map(img, c -> { int g = lum(c); return rgb(g + 40, g + 12, g - 25); });
            case "txqw": case "lstxff": case "txxf": return autoLevels(img);
            case "tpdbdzq": { int m = lum(mean(img)); return map(img, c -> rgb((r(c) - m) * 3 / 2 + m, (g(c) - m) * 3 / 2 + m, (b(c) - m) * 3 / 2 + m)); }
            case "txwsfd": return scale(img, 2);
            case "txqxdzq": return conv(img, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0});
            case "txsczq": return saturate(img, 1.6);
            case "txqmew": return blur(img, 1);
            case "txqz": return blur(img, 1 + s * 3 / 100);
            case "txqdw": return map(img, c -> lum(c) > 150 ? 0xffffff : c);
            case "cartoon": return posterize(img, 4);
            case "color_pencil": return map(posterize(img, 6), c -> rgb(r(c) + 40, g(c) + 40, b(c) + 40));
            case "pencil": return map(conv(img, new float[]{-1, -1, -1, -1, 8, -1, -1, -1, -1}), c -> { int v = 255 - lum(c) * 2; return rgb(v, v, v); });
            case "gothic": return map(img, c -> { int v = lum(c) * 3 / 4; return rgb(v, v - 8, v + 8); });
            case "lavender": return tint(img, 0xb48cdc, 0.4);
            case "mononoke": return tint(img, 0x5aa05a, 0.4);
            case "scream": return tint(img, 0xe67828, 0.45);
            case "warm": return tint(img, 0xffb464, 0.3);
            case "wave": return tint(img, 0x3c78dc, 0.4);
            case "anime": return posterize(saturate(img, 1.5), 5);
            default: throw new BackendServer.Fail("不支持的处理类型: " + option);
        }
    }

    /** OCR: the text that Tesseract reads in the image (chi_sim+eng), trimmed; empty when it reads none. */
    static String ocr(byte[] image) {
        read(image);
        File in = null;
        try {
            in = File.createTempFile("ocr", ".img");
            Files.write(in.toPath(), image);
            Process p = new ProcessBuilder("tesseract", in.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new BackendServer.Fail("文字识别失败");
            return text.trim();
        } catch (IOException e) {
            throw new BackendServer.Fail("文字识别失败: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new BackendServer.Fail("文字识别失败");
        } finally {
            if (in != null) in.delete();
        }
    }

    /** The recognition stand-in: up to 3 {keyword, name, root, score} by share of pixels. */
    static JsonArray classify(BufferedImage img) {
        Map<String, int[]> h = histogram(img);
        int total = 0;
        for (int[] v : h.values()) total += v[0];
        JsonArray a = new JsonArray();
        for (Map.Entry<String, int[]> e : h.entrySet()) {
            if (a.size() == 3) break;
            JsonObject o = new JsonObject();
            o.addProperty("keyword", e.getKey());
            o.addProperty("name", e.getKey());
            o.addProperty("root", "颜色");
            o.addProperty("score", Math.round(e.getValue()[0] * 10000.0 / total) / 10000.0);
            a.add(o);
        }
        return a;
    }

    /** The ID photo stand-in: pixels close to the corners' colour become transparent. */
    static BufferedImage foreground(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] corners = {img.getRGB(0, 0), img.getRGB(w - 1, 0), img.getRGB(0, h - 1), img.getRGB(w - 1, h - 1)};
        int br = 0, bg = 0, bb = 0;
        for (int c : corners) { br += r(c) / 4; bg += g(c) / 4; bb += b(c) / 4; }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int c = img.getRGB(x, y);
                boolean back = Math.abs(r(c) - br) + Math.abs(g(c) - bg) + Math.abs(b(c) - bb) < 90;
                out.setRGB(x, y, back ? 0 : 0xff000000 | c);
            }
        return out;
    }

    // ---------------------------------------------------------------- pixel helpers

    private static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, format, out); } catch (IOException e) { throw new BackendServer.Fail("图片编码失败"); }
        return out.toByteArray();
    }

    private static BufferedImage scale(BufferedImage in, double f) {
        int w = Math.max(1, (int) (in.getWidth() * f)), h = Math.max(1, (int) (in.getHeight() * f));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(in, 0, 0, w, h, Color.WHITE, null);
        g.dispose();
        return out;
    }

    private static BufferedImage map(BufferedImage in, IntUnaryOperator f) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) out.setRGB(x, y, f.applyAsInt(in.getRGB(x, y) & 0xffffff));
        return out;
    }

    /** Convolves with a square kernel (edges kept). */
    private static BufferedImage conv(BufferedImage in, float[] kernel) {
        int n = (int) Math.sqrt(kernel.length);
        return new ConvolveOp(new Kernel(n, n, kernel), ConvolveOp.EDGE_NO_OP, null).filter(in, null);
    }

    /** A box blur of the given radius. */
    private static BufferedImage blur(BufferedImage in, int radius) {
        int n = 2 * radius + 1;
        float[] kernel = new float[n * n];
        Arrays.fill(kernel, 1f / (n * n));
        return conv(in, kernel);
    }

    private static BufferedImage tint(BufferedImage in, int t, double a) {
        return map(in, c -> rgb((int) (r(c) * (1 - a) + r(t) * a), (int) (g(c) * (1 - a) + g(t) * a), (int) (b(c) * (1 - a) + b(t) * a)));
    }

    private static BufferedImage posterize(BufferedImage in, int levels) {
        int step = 256 / levels;
        return map(in, c -> rgb(r(c) / step * step + step / 2, g(c) / step * step + step / 2, b(c) / step * step + step / 2));
    }

    private static BufferedImage saturate(BufferedImage in, double k) {
        return map(in, c -> {
            float[] hsb = Color.RGBtoHSB(r(c), g(c), b(c), null);
            return Color.HSBtoRGB(hsb[0], (float) Math.min(1, hsb[1] * k), hsb[2]);
        });
    }

    private static BufferedImage autoLevels(BufferedImage in) {
        int lo = 255, hi = 0;
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) { int v = lum(in.getRGB(x, y)); lo = Math.min(lo, v); hi = Math.max(hi, v); }
        final int l = lo, span = Math.max(1, hi - lo);
        return map(in, c -> rgb((r(c) - l) * 255 / span, (g(c) - l) * 255 / span, (b(c) - l) * 255 / span));
    }

    private static int mean(BufferedImage in) {
        long r = 0, g = 0, b = 0, n = (long) in.getWidth() * in.getHeight();
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) { int c = in.getRGB(x, y); r += r(c); g += g(c); b += b(c); }
        return rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Colour name → {count, sum r, sum g, sum b}, most frequent first (sampled on a grid). */
    private static Map<String, int[]> histogram(BufferedImage img) {
        Map<String, int[]> h = new HashMap<>();
        int step = Math.max(1, (int) Math.sqrt((double) img.getWidth() * img.getHeight() / 10000));
        for (int y = 0; y < img.getHeight(); y += step)
            for (int x = 0; x < img.getWidth(); x += step) {
                int c = img.getRGB(x, y);
                int[] v = h.computeIfAbsent(name(c), n -> new int[4]);
                v[0]++; v[1] += r(c); v[2] += g(c); v[3] += b(c);
            }
        List<Map.Entry<String, int[]>> l = new ArrayList<>(h.entrySet());
        l.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        Map<String, int[]> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> e : l) sorted.put(e.getKey(), e.getValue());
        return sorted;
    }

    private static String name(int c) {
        float[] hsb = Color.RGBtoHSB(r(c), g(c), b(c), null);
        if (hsb[2] < 0.2f) return NAMES[10];
        if (hsb[1] < 0.15f) return hsb[2] > 0.85f ? NAMES[8] : NAMES[9];
        float d = hsb[0] * 360;
        return NAMES[d < 15 || d >= 345 ? 0 : d < 45 ? 1 : d < 70 ? 2 : d < 160 ? 3 : d < 200 ? 4 : d < 260 ? 5 : d < 300 ? 6 : 7];
    }

    private static int r(int c) { return (c >> 16) & 0xff; }
    private static int g(int c) { return (c >> 8) & 0xff; }
    private static int b(int c) { return c & 0xff; }
    private static int lum(int c) { return (r(c) * 299 + g(c) * 587 + b(c) * 114) / 1000; }

    private static int rgb(int r, int g, int b) {
        return Math.max(0, Math.min(255, r)) << 16 | Math.max(0, Math.min(255, g)) << 8 | Math.max(0, Math.min(255, b));
    }
}
