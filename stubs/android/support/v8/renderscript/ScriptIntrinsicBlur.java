// Stand-in for the RenderScript blur intrinsic: a separable Gaussian blur in plain Java.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** Radius in pixels, 0 < radius <= 25, as in RenderScript. */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Blurs the input into out; both must have the same size. */
    public void forEach(Allocation out) {
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;  // the sigma RenderScript uses for a radius
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int w = input.width, h = input.height;
        int[] tmp = new int[w * h];
        pass(input.pixels, tmp, w, h, 1, w, kernel);   // rows
        pass(tmp, out.pixels, h, w, w, 1, kernel);     // columns
    }

    /** One 1-D pass over `lines` lines of `len` pixels each, clamping at the edges. */
    private static void pass(int[] in, int[] out, int len, int lines, int step, int lineStep, float[] kernel) {
        int r = kernel.length / 2;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                float a = 0, red = 0, g = 0, b = 0;
                for (int j = -r; j <= r; j++) {
                    int p = in[base + Math.min(len - 1, Math.max(0, i + j)) * step];
                    float k = kernel[j + r];
                    a += k * (p >>> 24);
                    red += k * ((p >> 16) & 0xff);
                    g += k * ((p >> 8) & 0xff);
                    b += k * (p & 0xff);
                }
                out[base + i * step] = Math.round(a) << 24 | Math.round(red) << 16 | Math.round(g) << 8 | Math.round(b);
            }
        }
    }
}
