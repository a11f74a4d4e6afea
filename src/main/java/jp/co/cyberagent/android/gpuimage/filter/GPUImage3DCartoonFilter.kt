/*
 * Applies a cartoon look to an image on the GPU by pairing the pass-through vertex shader with a
 * fragment shader that smooths, quantizes, tints and darkens toward the corners. The base filter
 * calls onInit, where the three uniform locations are looked up, and then onInitialized, where the
 * stored smoothing and level values and the current output size are pushed to the shader. Later
 * size changes push a new resolution. Both public setters update the Kotlin field as well as the
 * uniform, so a value set before initialization is still applied once the locations exist.
 */
package jp.co.cyberagent.android.gpuimage.filter

import android.opengl.GLES20

class GPUImage3DCartoonFilter() :
    GPUImageFilter(NO_FILTER_VERTEX_SHADER, CARTOON_3D_FRAGMENT_SHADER) {
    /**
     * Holds 0 until onInit fills it, which is why onInitialized sends the stored values again.
     */
    private var smoothingLocation = 0
    private var colorLevelsLocation = 0
    private var resolutionLocation = 0
    /**
     * Scales the color distance in the bilateral weight exp(-dist * smoothing). At 30, a neighbor
     * 0.1 away in RGB gets exp(-3), about 0.05, so it barely counts and edges stay sharp.
     */
    private var smoothing: Float = 30.0f
    /**
     * Number of steps per channel. At 8, a channel value of 0.6 becomes floor(4.8) / 8 = 0.5, and
     * 1.0 stays 1.0.
     */
    private var colorLevels: Float = 8.0f

    /**
     * Sample offsets in the shader are divided by this, so each loop step moves one pixel. Both
     * values must be nonzero.
     */
    private fun setResolution(width: Float, height: Float) {
        this.setFloatVec2(resolutionLocation, floatArrayOf(width, height))
    }

    override fun onInit() {
        super.onInit()
        smoothingLocation = GLES20.glGetUniformLocation(program, "smoothing")
        colorLevelsLocation = GLES20.glGetUniformLocation(program, "colorLevels")
        resolutionLocation = GLES20.glGetUniformLocation(program, "resolution")
    }

    override fun onInitialized() {
        super.onInitialized()
        setSmoothing(smoothing)
        setColorLevels(colorLevels)
        // The output size may already be known at this point, so resolution is sent now as well as
        // on later size changes.
        setResolution(outputWidth.toFloat(), outputHeight.toFloat())
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        setResolution(width.toFloat(), height.toFloat())
    }

    fun setColorLevels(levels: Float) {
        colorLevels = levels
        this.setFloat(colorLevelsLocation, levels)
    }

    fun setSmoothing(smoothing: Float) {
        this.smoothing = smoothing
        this.setFloat(smoothingLocation, smoothing)
    }

    /**
     * The center sample always gets weight 1 because its color and spatial distances are both 0,
     * so totalWeight is at least 1 and the division never divides by zero. A neighbor at (1, 0)
     * gets spatial weight exp(-1), about 0.37. In the vignette, a corner lies about 0.707 from the
     * center, so its color is multiplied by 1 - 0.707 * 0.15, about 0.89.
     */
    companion object {
        /*
     * Cartoon look: 5x5 bilateral smoothing, color quantization, warm tone,
     * contrast boost and a light vignette.
     */
        const val CARTOON_3D_FRAGMENT_SHADER: String = """
                precision highp float;
                varying vec2 textureCoordinate;
                uniform sampler2D inputImageTexture;
                uniform float smoothing;
                uniform float colorLevels;
                uniform vec2 resolution;
                // Function to get luminance value\
                float getLuminance(vec3 color) {
                    return dot(color, vec3(0.299, 0.587, 0.114));
                }
                
                // Function to sample with bilateral filtering
                vec4 getBilateralColor(vec2 uv, float radius) {
                    vec4 centerColor = texture2D(inputImageTexture, uv);
                    vec4 finalColor = vec4(0.0);
                    float totalWeight = 0.0;
                    
                    for(float x = -2.0; x <= 2.0; x++) {
                        for(float y = -2.0; y <= 2.0; y++) {
                            vec2 offset = vec2(x, y) * radius / resolution;
                            vec4 sampleColor = texture2D(inputImageTexture, uv + offset);
                            
                            float colorDist = distance(centerColor.rgb, sampleColor.rgb);
                            float colorWeight = exp(-colorDist * smoothing);
                            
                            float spatialDist = length(vec2(x, y));
                            float spatialWeight = exp(-spatialDist);
                            
                            float weight = colorWeight * spatialWeight;
                            finalColor += sampleColor * weight;
                            totalWeight += weight;
                        }
                    }
                    
                    return finalColor / totalWeight;
                }
                
                // Function to quantize colors
                vec3 quantizeColor(vec3 color) {
                    return floor(color * colorLevels) / colorLevels;
                }
                
                void main() {
                    vec2 uv = textureCoordinate;
                    
                    // Apply bilateral filtering for smooth skin
                    vec4 smoothColor = getBilateralColor(uv, 1.0);
                    
                    // Quantize colors for cartoon effect
                    vec3 quantized = quantizeColor(smoothColor.rgb);
                    
                    // Add warm tone
                    vec3 warmTone = vec3(1.1, 1.05, 0.95);
                    quantized *= warmTone;
                    
                    // Enhance contrast
                    vec3 contrast = (quantized - 0.5) * 1.2 + 0.5;
                    
                    // Add subtle vignette
                    vec2 vignetteCenter = vec2(0.5, 0.5);
                    float vignetteStrength = 0.15;
                    float vignette = 1.0 - length(uv - vignetteCenter) * vignetteStrength;
                    contrast *= vignette;
                    
                    gl_FragColor = vec4(contrast, smoothColor.a);
                }"""
    }
}
