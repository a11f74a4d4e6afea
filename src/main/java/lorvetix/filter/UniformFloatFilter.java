/*
 * A GPU image filter whose shader sources and uniform name come from StringDecoder. Once the
 * program is built, it looks up that uniform, and after initialization it sets the uniform to 2.0.
 */
package lorvetix.filter;

import android.opengl.GLES20;

import app.util.text.StringDecoder;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class UniformFloatFilter extends GPUImageFilter {

    public int uniformLocation;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public UniformFloatFilter() {
        super(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public final void onInit() {
        super.onInit();
        // The lookup needs the linked program, so it must follow super.onInit().
        uniformLocation = GLES20.glGetUniformLocation(
                getProgram(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        setFloat(uniformLocation, 2.0f);
    }
}
